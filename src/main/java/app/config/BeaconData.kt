/*
 * Serializable beacon switch; enable stays null when the field is absent from input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BeaconData(
    val enable: Boolean? = null
)
