package app.config

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintAttributes.MediaSize
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.WindowInsets
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.web2native.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JsBridgeTest.PrintShadow::class])
class JsBridgeTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.dataObject
    private val window = activity.window

    private fun send(type: String, rest: String = "", bridge: JsBridge = host.jsInterface) {
        bridge.postMessage("""{"type":"$type"$rest}""")
        // The bridge finishes its work on the main looper, so the looper is idled before any
        // check.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun flag(f: Int) = window.attributes.flags and f != 0
    /** The page now shows [url]. */
    private fun at(url: String) = host.webView.loadDataWithBaseURL(null, "", null, null, url)
    private val loaded get() = shadowOf(host.webView).lastLoadedUrl

    @Test
    fun pageCommandsReachTheHostAndTheWindow() {
        send("documentHidden"); assertFalse(host.isDocumentVisible)
        send("documentVisible"); assertTrue(host.isDocumentVisible)
        host.viewState.networkAvailable.value = false
        send("networkAvailable"); assertTrue(host.viewState.networkAvailable.value)
        // reload loads the current page again, so the last loaded URL is the one set just before.
        at("https://example.com/a"); send("reload"); assertEquals("https://example.com/a", loaded)

        send("keepScreenOn"); assertTrue(flag(FLAG_KEEP_SCREEN_ON))
        send("keepScreenOff"); assertFalse(flag(FLAG_KEEP_SCREEN_ON))
        send("setFullScreen"); assertTrue(flag(FLAG_FULLSCREEN))
        send("unsetFullScreen"); assertFalse(flag(FLAG_FULLSCREEN))
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // unlockOrientation puts the requested orientation back to unspecified.
        send("unlockOrientation"); assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    @Test
    fun barsTakeTheStyleColourAndVisibilityThePageAsksFor() {
        val appearance = { window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS }
        val barShown = { window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.statusBars()) }
        // Style dark sets the light-status-bar appearance flag and style light clears it; hide
        // true sets statusBarHidden and hides the bar.
        send("statusBar", ""","style":"dark","color":"#112233","hide":true""")
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, appearance())
        assertEquals(Color.parseColor("#112233"), window.statusBarColor)
        assertTrue(host.viewState.statusBarHidden.value)
        assertFalse(barShown())
        send("statusBar", ""","style":"light"""")
        assertEquals(0, appearance())
        assertFalse(host.viewState.statusBarHidden.value)
        assertTrue(barShown())

        send("navigationBarColor", ""","color":"#445566"""")
        // A colour that cannot be parsed leaves the earlier #445566 in place.
        send("navigationBarColor", ""","color":"teal-ish"""")
        assertEquals(Color.parseColor("#445566"), window.navigationBarColor)
    }

    @Test
    fun printUsesTheSavedSizeOnlyWhenAllThreeKeysAreSaved() {
        val prefs = activity.getPreferences(0)
        // A host built with printSize ISO_A5 and nothing saved prints on A5.
        send("print", bridge = WebViewHost(activity, activity, AppConfig(printSize = "ISO_A5")).jsInterface)
        assertEquals(MediaSize.ISO_A5, PrintShadow.size)
        prefs.edit().putString("printSize", "NA_LETTER").commit()
        // A saved printSize alone is ignored, so the shipped config's ISO_A4 is used.
        send("print"); assertEquals(MediaSize.ISO_A4, PrintShadow.size)
        prefs.edit().putString("printId", "1").putString("printLabel", "Letter").commit()
        // With printSize, printId and printLabel all saved, the saved NA_LETTER is used.
        send("print"); assertEquals(MediaSize.NA_LETTER, PrintShadow.size)
        // The loaded page also gets a print rule with a white background.
        assertTrue(loaded!!.contains("@media print { body { background-color: #FFFFFF; } }"))
    }

    @Test
    fun repliesGoToAndroidCBHookAndForeignPagesAreRefused() {
        // A subdomain of example.com is accepted.
        at("https://m.example.com/x"); send("reload"); assertEquals("https://m.example.com/x", loaded)
        at("https://other.org/"); send("reload")
        val refused = """{"isSuccess":false,"value":"Domain is not in whitelisted"}"""
        // A page on another domain gets a refusal in place of the reload.
        assertEquals("javascript:window.WebToNativeInterface.androidCBHook(${JSONObject.quote(refused)});", loaded)

        host.jsInterface.sendResult(JSONObject().put("ok", "a b"))
        // A plain result is passed as a JSON-quoted string.
        assertEquals("""javascript:window.WebToNativeInterface.androidCBHook("{\"ok\":\"a b\"}");""", loaded)
        host.jsInterface.sendResult(JSONObject().put("contacts", "a b"))
        // A result with a contacts key is URL-encoded instead and wrapped in single quotes, so the
        // space in a b becomes +.
        assertEquals("javascript:window.WebToNativeInterface.androidCBHook('%7B%22contacts%22%3A%22a+b%22%7D');", loaded)
    }

    @Test
    fun aMalformedMessageIsReportedNotThrown() {
        // Broken JSON is logged under the tag JsBridge instead of being thrown.
        host.jsInterface.postMessage("{not json")
        assertTrue(ShadowLog.getLogsForTag("JsBridge").any { it.msg.startsWith("Malformed message: {not json") })
    }

    /** Records the paper size a print job is started with. */
    @Implements(PrintManager::class)
    class PrintShadow {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
            // The test only reads size, so returning no PrintJob is enough.
            size = attributes?.mediaSize
            return null
        }

        /**
         * The size is kept in the companion so the test can read it without the shadow instance.
         */
        companion object { var size: MediaSize? = null }
    }
}
