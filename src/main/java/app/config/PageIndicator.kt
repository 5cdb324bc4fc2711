/*
 * Serializable indicator settings: active and inactive colours, position and type, all optional
 * strings.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class PageIndicator(
    val activeColor: String? = null,
    val inactiveColor: String? = null,
    val position: String? = null,
    val type: String? = null
)
