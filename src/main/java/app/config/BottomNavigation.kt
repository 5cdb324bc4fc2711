package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Items stay raw JsonObjects; only their number is read.
 */
@Serializable
data class BottomNavigation(val items: List<JsonObject>? = null)
