/*
 * Serializable wrapper around an optional SocialLoginConfig, null when the key is absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginData(
    val data: SocialLoginConfig? = null
)
