package app.config

import kotlinx.serialization.Serializable

/**
 * No field of this section is read, so it decodes only from an empty object.
 */
@Serializable
class UrlRegexItem
