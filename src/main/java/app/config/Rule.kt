/*
 * Serializable rule pairing a regex with page type, label and type; all default to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Rule(
    val regex: String? = null,
    val pageType: String? = null,
    val label: String? = null,
    val type: String? = null
)
