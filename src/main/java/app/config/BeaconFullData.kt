/*
 * Serializable wrapper nesting BeaconData under data, which is null when that key is absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BeaconFullData(
    val data: BeaconData? = null
)
