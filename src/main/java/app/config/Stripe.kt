/*
 * Serializable config section holding one optional enable flag.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Stripe(val enable:Boolean? = null) {
    companion object
}

/** STRIPE_TAP_TO_PAY's section. */
typealias StripeTapToPay = Stripe
