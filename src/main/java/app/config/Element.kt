/*
 * Serializable content element whose font, color, type, file and value fields each default to
 * null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Element(
    val fontSize: Int? = null,

    val fontWeight: Int? = null,

    val textColor: String? = null,

    val type: String? = null,

    val fileName: String? = null,

    val fileUrl: String? = null,

    val value: String? = null
)
