package com.web2native

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts the app in Robolectric on the shipped config, as a user would, lets the page
 * report its loading progress, and prints what the app did. Run it with
 * `mvn -q test -Dtest=StartApp` (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.dataObject
        val looper = shadowOf(Looper.getMainLooper())
        fun show(moment: String) = println(
            "$moment: route=${host.sessionStore.currentBackStackEntry?.destination?.route}, loaded=${shadowOf(host.webView).lastLoadedUrl}, " +
                "splash=${if (host.splashLayout?.visibility == View.VISIBLE) "shown" else "hidden"}"
        )
        // 300 ms so the start-up work posted to the main looper has run before the first print.
        looper.idleFor(Duration.ofMillis(300))
        show("started")
        // 30 stays below the splash threshold, 70 reaches it and 100 is the finished page.
        for (progress in listOf(30, 70, 100)) {
            host.webView.webChromeClient!!.onProgressChanged(host.webView, progress)
            looper.idle()
            show("page at $progress%")
        }
        println("user agent: ${host.webView.settings.userAgentString}")
        println("bridge: window.${MainActivity.BRIDGE_NAME}.postMessage(json)")
    }
}
