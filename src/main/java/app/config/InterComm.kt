/*
 * Serializable wrapper nesting InterCommData under data, which is null if that key is absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InterComm(
    val data: InterCommData? = null
)
