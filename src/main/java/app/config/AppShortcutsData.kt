/*
 * Serializable wrapper for an optional list of ButtonData entries, null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AppShortcutsData(
    val data: List<ButtonData>? = null
)
