/*
 * Serializable ad settings; a missing delay becomes 0 and position becomes BOTTOM.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AdData(
    val regex: String?,
    val initialShowDelay: Int? = 0,
    val adType: String?,
    val adId: String?,
    val position: String? = "BOTTOM"
)
