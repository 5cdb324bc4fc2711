// Stand-in for a minified OneSignal class (in-app message display).
package com.onesignal.inAppMessages.internal.display.impl

/** OneSignal's in-app message display callback. */
class l {
    companion object {
        @JvmStatic fun a(display: l, value: String) {}
    }
}
