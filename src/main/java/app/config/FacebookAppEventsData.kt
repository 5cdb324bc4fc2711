/*
 * Serializable holder for app-events settings; all four fields are nullable and default to null,
 * so missing JSON keys decode without error.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class FacebookAppEventsData(
    val enable: Boolean? = null,
    val autoLogging: Boolean? = null,
    val clientToken: String? = null,
    val appId: String? = null
) {
    override fun toString(): String {
        return "FacebookAppEventsData(enable=$enable, autoLogging=$autoLogging, clientToken=$clientToken, appId=$appId)"
    }
}
