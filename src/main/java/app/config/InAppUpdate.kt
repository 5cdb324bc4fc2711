package app.config

import kotlinx.serialization.Serializable

/**
 * A null enabled means the setting was absent from the config, which is distinct from false.
 */
@Serializable
data class InAppUpdate(val enabled: Boolean? = null)
