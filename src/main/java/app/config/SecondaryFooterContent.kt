package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Items stay raw JsonObjects; only their presence is read.
 */
@Serializable
data class SecondaryFooterContent(
    val items: List<JsonObject>? = null,
    val enabled: Boolean? = null
)
