/*
 * Serializable wrapper nesting SecondaryFooterContent under data, which is null when absent from
 * input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryFooterData(
    val data: SecondaryFooterContent? = null
)
