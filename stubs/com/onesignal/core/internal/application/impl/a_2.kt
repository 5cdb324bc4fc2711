// Stand-in for a minified OneSignal class (application lifecycle service).
package com.onesignal.core.internal.application.impl

/** OneSignal's application lifecycle helper. */
class a_2 {
    companion object {
        @JvmStatic fun a(service: a_2, runnable: Runnable, other: a_2) {}
    }
}
