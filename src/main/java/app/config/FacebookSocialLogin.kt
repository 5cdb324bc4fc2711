/*
 * Serializable login switch; enable defaults to false and type to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class FacebookSocialLogin(
    val enable: Boolean? = false,
    val type: String? = null
)
