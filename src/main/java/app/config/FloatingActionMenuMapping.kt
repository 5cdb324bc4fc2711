/*
 * Serializable link and type pair; both stay null when absent from decoded input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class FloatingActionMenuMapping(
    val link: String? = null,
    val type: String? = null
)
