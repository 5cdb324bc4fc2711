package app.config

import kotlinx.serialization.Serializable

/**
 * Ad entries; a missing list decodes to null, not to an empty list.
 */
@Serializable
data class AdmobAds(val items: List<AdData>? = null)
