/*
 * Serializable background colour with lists of pages and action buttons; both lists and their
 * entries may be null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class NoInternetData(
    val bgColor: String? = null,
    val pages: List<NoInternetPage?>? = null,
    val actionButtons: List<ActionButton?>? = null
)
