/*
 * Checks the route that volume keys take to the page, what a configuration change does to the bar
 * colours and to double-back, and how ScrollAdjustCallback scrolls the WebView using the bottom
 * inset.
 */
package app.config

import android.content.res.Configuration
import android.graphics.Color
import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import app.web.screen.ScrollAdjustCallback
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeysAndLayoutTest {
    /**
     * The controller is kept so the test can drive a configuration change.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val host get() = activity.dataObject
    private val page get() = shadowOf(host.webView)

    @Test
    fun aVolumeKeyReachesThePageOnlyWhenItDefinesHandleKeyEvent() {
        val query = "typeof handleKeyEvent === 'function'"
        // On the first press the page answers false, so the next press asks again; after true, the
        // press calls handleKeyEvent with 24, the volume-up keycode, and 'down'.
        for (answer in listOf("false", "true")) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
            assertEquals(query, page.lastEvaluatedJavascript)
            page.lastEvaluatedJavascriptCallback.onReceiveValue(answer)
        }
        assertEquals("handleKeyEvent(24, 'down')", page.lastEvaluatedJavascript)
    }

    @Test
    fun aConfigurationChangeReappliesTheConfiguredBarColoursAndClearsAFirstBackAtHome() {
        activity.window.statusBarColor = Color.BLACK
        activity.window.navigationBarColor = Color.BLACK
        // This is a first back press at home.
        activity.onBackPressedDispatcher.onBackPressed()
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // The shipped config's #FFFFFF colours are put back over the black set above.
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(activity.window.statusBarColor, activity.window.navigationBarColor))
        activity.onBackPressedDispatcher.onBackPressed()
        // A second back after the change does not finish the activity, so the first press was
        // cleared.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aBottomBarAbove500WithTheInsetScrollsBackAMovedPage() {
        host.layoutInfo.bottomInset.set(0, 0, 0, 40)
        fun report(height: String, current: Int): Int {
            ScrollAdjustCallback(host, mutableStateOf(120), mutableStateOf(current)).onReceiveValue(height)
            return host.webView.scrollY
        }
        // With the inset at 40, a height of 400 leaves scrollY at 0. A height of 480 does nothing
        // when current already equals 120, and 480 with current at 0 scrolls the page to 120.
        assertEquals(0, report("400", 0))
        assertEquals(0, report("480", 120))
        assertEquals(120, report("480", 0))
    }
}
