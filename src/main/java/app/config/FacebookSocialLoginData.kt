/*
 * Serializable holder for an app id, a client token and an enable flag, each null when missing.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class FacebookSocialLoginData(
    val appId: String? = null,
    val clientToken: String? = null,
    val enableFbLogin: Boolean? = null
)
