package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * data stays a raw JsonObject; only its presence is read.
 */
@Serializable
data class RevenueCat(val data: JsonObject? = null)
