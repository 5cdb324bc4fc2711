/*
 * Serializable enable flag with API key and app id; every field defaults to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InterCommData(
    val enable: Boolean? = null,
    val apiKey: String? = null,
    val appId: String? = null
)
