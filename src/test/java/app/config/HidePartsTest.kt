/*
 * Checks that hideElements messages from the page are recorded in the host's stateStore next to
 * the current URL, and that an empty list clears the record.
 */
package app.config

import android.os.Looper
import com.web2native.MainActivity
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HidePartsTest {
    @Test
    fun pageHidesPartsAndTheHostRecordsExactlyThose() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val config = AppConfig(websiteLink = "https://example.com/", bottomNavigation = BottomNavigation(listOf(JsonObject(emptyMap()))))
        val host = WebViewHost(activity, activity, config)
        host.webView.loadUrl("https://example.com/shop")
        fun hide(elements: String) {
            host.jsInterface.postMessage("""{"type":"hideElements","elements":$elements}""")
            // Idling the main looper runs whatever the bridge posted there before the checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        hide("""["floating_button"]""")
        hide("""["Header","bottom_navigation"]""")
        // After both messages the record holds the URL, then Header lowercased to header, then
        // bottom_navigation; floating_button is not in it.
        assertEquals(
            listOf(mapOf("url" to "https://example.com/shop"), mapOf("hide" to "header"), mapOf("hide" to "bottom_navigation")),
            host.stateStore
        )
        // isEnabled reads false while parts are hidden.
        assertFalse(host.isEnabled)

        hide("[]")
        assertEquals(emptyList<Map<String, String>>(), host.stateStore)
    }
}
