/*
 * Serializable wrapper for optional onboarding content; toString labels it Onboarding.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingData(val data: OnboardingContent? = null) {

    override fun toString(): String {
        return "Onboarding(data=$data)"
    }
}
