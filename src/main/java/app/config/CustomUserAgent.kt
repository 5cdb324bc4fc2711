package app.config

import kotlinx.serialization.Serializable

/**
 * type is CUSTOM or APPEND (any case); a missing type or userAgent appends the default suffix.
 */
@Serializable
data class CustomUserAgent(
    val type: String? = null,
    val userAgent: String? = null
)
