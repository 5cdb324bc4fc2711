package app.config

import kotlinx.serialization.Serializable

/**
 * A null enabled means the connect chat setting was absent, which is distinct from false.
 */
@Serializable
data class ConnectConfig(val enabled: Boolean? = null)
