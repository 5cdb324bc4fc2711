/*
 * Serializable settings for one button: nullable strings for colour, file, shape, position, URL
 * and regex, plus optional Mapping entries; FloatingButtonData is another name for the same type.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ButtonData(
    val bgColor: String? = null,
    val fileName: String? = null,
    val mapping: List<Mapping>? = null,
    val fileUrl: String? = null,
    val shape: String? = null,
    val position: String? = null,
    val url: String? = null,
    val regex : String? = null
)

/** An entry of floatingButton's data. */
typealias FloatingButtonData = ButtonData
