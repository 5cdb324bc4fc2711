/*
 * Serializable wrapper holding one optional offer card payload, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class OfferCardJson(val data: OfferCardData? = null)
