/*
 * Serializable config section holding one optional enable flag, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class CustomMediaPlayerAdonData(val enable:Boolean? = null) {
    companion object
}

/** CUSTOM_MEDIA_PLAYER's section. */
typealias CustomMediaPlayer = CustomMediaPlayerAdonData
