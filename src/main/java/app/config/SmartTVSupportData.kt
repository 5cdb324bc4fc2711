/*
 * Serializable smart TV settings; type defaults to "both" when absent, and the other fields
 * default to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class SmartTVSupportData(
    val enable: Boolean? = null,
    val type: String? = "both",
    val bannerImgUrl: String? = null
) {
    override fun toString(): String {
        return "SmartTVSupportData(enable=$enable, type=$type, bannerImgUrl=$bannerImgUrl)"
    }
}
