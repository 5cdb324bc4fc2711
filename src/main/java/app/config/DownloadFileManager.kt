/*
 * Serializable wrapper holding DownloadFileData under data, which is null when absent from input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class DownloadFileManager(
    val data: DownloadFileData? = null
)
