package app.config

import kotlinx.serialization.Serializable

/**
 * A tappable button of the no-internet screen; a missing corner radius or width decodes to 0.
 */
@Serializable
data class ActionItem(
    val text: String? = null,
    val cornerRadius: Int = 0,
    val color: String? = null,
    val widthPercent: Int = 0,
    val textColor: String? = null,
    val iconUrl: String? = null,
    val url: String? = null
)

/**
 * ActionButton is the same type, so either name decodes the same JSON shape.
 */
typealias ActionButton = ActionItem
