/*
 * Serializable header settings (background colour, floating flag, top and side spacing, style),
 * each nullable; W2nHeader is simply another name for this type.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class HeaderConfig(
    val headerBgColor: String? = null,
    val enableFloatingHeader: Boolean? = null,
    val spaceFromTop: Int? = null,
    val spaceFromSides: Int? = null,
    val headerStyle: String? = null
)

/** w2nHeader's section. */
typealias W2nHeader = HeaderConfig
