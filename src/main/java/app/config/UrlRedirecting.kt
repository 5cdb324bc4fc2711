/*
 * Serializable pair of main and redirect URLs, each null when absent from input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class UrlRedirecting(
    val mainUrl: String? = null,
    val redirectUrl: String? = null
)
