/*
 * Serializable wrapper whose optional data defaults to null; SmartTvSupportData is an alias of
 * this wrapper.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class SmartTVSupportFullData(
    val data: SmartTVSupportData? = null
)

/** SMART_TV_SUPPORT's section. */
typealias SmartTvSupportData = SmartTVSupportFullData
