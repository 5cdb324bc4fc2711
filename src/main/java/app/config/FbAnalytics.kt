package app.config

import kotlinx.serialization.Serializable

/**
 * Wrapper around FacebookAppEventsData; an absent data key yields null.
 */
@Serializable
data class FbAnalytics(val data: FacebookAppEventsData? = null)
