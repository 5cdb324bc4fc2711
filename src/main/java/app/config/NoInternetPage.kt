package app.config

import kotlinx.serialization.Serializable

/**
 * One page of the no-internet screen: its elements laid out in columns.
 */
@Serializable
data class NoInternetPage(
    val items: List<Element?>? = null,
    val columns: Int? = null
)
