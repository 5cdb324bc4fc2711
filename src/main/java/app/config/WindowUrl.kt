/*
 * Serializable holder of one optional regex string, null by default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class WindowUrl(
    val regex: String? = null
)
