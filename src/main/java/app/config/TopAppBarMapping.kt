/*
 * Serializable link and type pair; each stays null when absent from decoded input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TopAppBarMapping(
    val link: String? = null,
    val type: String? = null
)
