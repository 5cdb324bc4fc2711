/*
 * Serializable wrapper around an optional list of floating button entries, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class FloatingButtonFullData(val data: List<FloatingButtonData>? = null)
