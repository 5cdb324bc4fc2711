package app.config

import kotlinx.serialization.Serializable

/**
 * The connect chat section; connectConfig stays null when absent.
 */
@Serializable
data class AppConfigFlags(val connectConfig: ConnectConfig? = null)
