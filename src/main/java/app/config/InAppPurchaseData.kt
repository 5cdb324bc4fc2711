/*
 * Only enable == true counts as on; absent or false reads as off.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InAppPurchaseData(val enable: Boolean? = null)
