package app.config

import kotlinx.serialization.Serializable

/**
 * The download button of the no-internet screen and the title bar of the screen it opens.
 */
@Serializable
data class DownloadFileData(
    val showButton: Boolean? = null,
    val enabled: Boolean? = null,
    val text: String? = null,
    val cornerRadius: Int? = null,
    val color: String? = null,
    val widthPercent: Int? = null,
    val textColor: String? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    val titleBarBgColor: String? = null,
    val titleBarContentColor: String? = null
)
