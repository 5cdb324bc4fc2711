/*
 * Serializable page holding raw, possibly null JsonObject elements; every property defaults to
 * null.
 */
package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Page(
    val elements: List<JsonObject?>? = null,
    val showSkipButton: Boolean? = null,
    val topMarginPercent: Int? = null
)
