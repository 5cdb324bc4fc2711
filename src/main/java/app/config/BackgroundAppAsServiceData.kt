/*
 * Serializable config section holding one optional enable flag, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAppAsServiceData(val enable:Boolean? = null) {
    companion object
}

/** BG_APP_AS_SERVICE's section. */
typealias BgAppAsService = BackgroundAppAsServiceData
