/*
 * Serializable sign-in settings in which every property is optional and defaults to null. Each
 * @SerialName repeats its property name, so the JSON keys match the Kotlin names exactly.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleSocialLoginData(
    @SerialName("serverClientId") val serverClientId: String? = null,
    @SerialName("clientId") val clientId: String? = null,
    @SerialName("logoutUrl") val logoutUrl: String? = null,
    @SerialName("enableGoogleLogin") val enableGoogleLogin: Boolean? = null,
    @SerialName("isLoginFlowEnabled") val isLoginFlowEnabled: Boolean? = null,
    @SerialName("callbackFunctionName") val callbackFunctionName: String? = null,
    @SerialName("flowType") val flowType: String? = null
)
