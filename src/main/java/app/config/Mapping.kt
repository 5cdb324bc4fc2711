/*
 * Serializable pair of optional link and type strings, null when missing.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Mapping(
    val link: String? = null,
    val type: String? = null
)
