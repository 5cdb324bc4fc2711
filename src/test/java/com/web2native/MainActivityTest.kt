/*
 * Checks the WebView that a started MainActivity sets up: it loads the configured site, has
 * JavaScript on, ends its user agent with " w2n/Android" and scrolls. The agent helper builds
 * extra hosts with a CustomUserAgent: type CUSTOM replaces the whole agent with the given string,
 * while append keeps the default agent without the w2n suffix and adds the string after a space.
 */
package com.web2native

import app.config.AppConfig
import app.config.CustomUserAgent
import app.config.WebViewHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startLoadsTheConfiguredSiteWithTheConfiguredWebView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.dataObject.webView
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.userAgentString.endsWith(" w2n/Android"))
        webView.scrollTo(0, 40)
        assertEquals(40, webView.scrollY)

        fun agent(type: String) =
            WebViewHost(activity, activity, AppConfig(customUserAgent = CustomUserAgent(type, "Demo/1"))).webView.settings.userAgentString
        assertEquals("Demo/1", agent("CUSTOM"))
        assertEquals(webView.settings.userAgentString.removeSuffix(" w2n/Android") + " Demo/1", agent("append"))
    }
}
