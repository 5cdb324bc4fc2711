/*
 * Covers how URLs reach the WebView: finished pages are passed to PurchaseService, native links
 * and incoming intents are loaded, isEnabled follows the cookie and redirect settings, and the
 * media script is injected at full progress. Each test builds its own WebViewHost over a
 * MainActivity that is set up once per test.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.web.screen.WebViewEventHandler
import com.web2native.MainActivity
import com.web2native.PurchaseService
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinksTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun host(config: AppConfig) = WebViewHost(activity, activity, config)

    @Test
    fun aFinishedPageIsHandedOnOnceAfterSetupWithPurchases() {
        // The config has only the purchase section set, to an empty object.
        val host = host(AppConfig(REVENUECAT = RevenueCat(JsonObject(emptyMap()))))
        activity.dataObject = host
        // Two pause-resume cycles run setup twice, yet the page below must still be recorded only
        // once.
        controller.pause().resume()
        controller.pause().resume()
        // The list is cleared so that only the page below counts.
        PurchaseService.pages.clear()
        host.webView.loadUrl("https://homepage.example/a")
        // Progress of 100 twice and then 50 still gives a single entry.
        repeat(2) { host.webView.webChromeClient!!.onProgressChanged(host.webView, 100) }
        host.webView.webChromeClient!!.onProgressChanged(host.webView, 50)
        assertEquals(listOf("https://homepage.example/a"), PurchaseService.pages)
    }

    @Test
    fun nativeLinksAndIncomingUrlsLoadInTheWebView() {
        val webView = activity.dataObject.webView
        val link = ActionItem(text = "Shop", url = "https://example.com/shop")
        // Kind 2 loads the item's url.
        DeferredAction(2, link, activity.dataObject).invoke()
        assertEquals("https://example.com/shop", shadowOf(webView).lastLoadedUrl)
        webView.loadUrl("https://example.com/other")
        DeferredAction(2, link.copy(url = "https://example.com/other"), activity.dataObject).invoke()
        assertEquals("https://example.com/other", shadowOf(webView).lastLoadedUrl)
        // An item without a url loads nothing, so the last URL stays the same.
        DeferredAction(2, ActionItem(text = "Nothing"), activity.dataObject).invoke()
        assertEquals("https://example.com/other", shadowOf(webView).lastLoadedUrl)

        // A new intent's data URL is loaded and also becomes the host's targetUrl.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/deep")))
        assertEquals("https://example.com/deep", webView.url)
        assertEquals("https://example.com/deep", activity.dataObject.targetUrl)
    }

    @Test
    fun backIsEnabledOnlyUnderTheRedirectRules() {
        fun enabledAfterLoad(config: AppConfig, url: String): Boolean {
            val host = host(config)
            // Loads the URL, reports it as finished, and then idles so the host's reaction runs
            // before isEnabled is read.
            host.webView.webViewClient.onPageFinished(host.webView, url.also { host.webView.loadUrl(it) })
            shadowOf(Looper.getMainLooper()).idle()
            return host.isEnabled
        }
        val rules = AppConfig(enableCookieUpdate = true, urlRedirecting = listOf("https://www.example.com/app/"))
        assertTrue(enabledAfterLoad(rules, "http://example.com/app/page"))
        assertFalse(enabledAfterLoad(rules, "https://example.com/shop"))
        // With cookie update on and no redirect rules, any page enables it; without cookie update,
        // no page does.
        assertTrue(enabledAfterLoad(AppConfig(enableCookieUpdate = true), "https://example.com/shop"))
        assertFalse(enabledAfterLoad(AppConfig(), "https://example.com/app/page"))
    }

    @Test
    fun mediaHooksAreInjectedAtFullProgressOnlyWhenEnabled() {
        val webView = activity.dataObject.webView
        webView.webChromeClient!!.onProgressChanged(webView, 100)
        // The activity's own host does not enable the media service, so no script starting with
        // var mediaElement runs.
        assertNotEquals(true, shadowOf(webView).lastEvaluatedJavascript?.startsWith("var mediaElement"))
        val host = host(AppConfig(enableMediaService = true))
        WebViewEventHandler(host, 6).invoke(99)
        // At a progress of 99 nothing is evaluated at all.
        assertEquals(null, shadowOf(host.webView).lastEvaluatedJavascript)
        WebViewEventHandler(host, 6).invoke(100)
        assertTrue(shadowOf(host.webView).lastEvaluatedJavascript.startsWith("var mediaElement"))
    }
}
