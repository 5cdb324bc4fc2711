/*
 * Serializable wrapper around optional purchase data, null when the field is missing.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InAppPurchaseFullData(val data:InAppPurchaseData? = null) {
    companion object
}
