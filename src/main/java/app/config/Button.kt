/*
 * Serializable button style and label; url defaults to null, while the other six properties have
 * no default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Button(
    val borderColor: String?,
    val borderWidth: Int?,
    val btnBgColor: String?,
    val roundedCornerPercent: Int?,
    val text: String?,
    val textColor: String?,
    val url: String? = null
)
