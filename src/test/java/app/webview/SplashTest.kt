/*
 * Feeds page progress to the WebView's chrome client by hand and checks when the splash layout
 * hides. At 69 percent the splash still covers the root layout in purple_200, both system bars
 * have that colour and splashScreen is the current route. At 70 the splash is gone, mainScreen is
 * the only back-stack entry and the bars take the config's colours. Showing the splash again and
 * then reporting 100 leaves it visible, so hiding happens only once.
 */
package app.webview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.web2native.MainActivity
import com.web2native.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashHidesOnceAtTheConfiguredPercentThenTheMainScreenShows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.dataObject
        // 300 ms lets the start-up work posted to the main looper run before the splash layout is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val splash = host.splashLayout!!
        fun progress(value: Int) {
            host.webView.webChromeClient!!.onProgressChanged(host.webView, value)
            // Idles so the work that onProgressChanged posted has run before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val purple = activity.getColor(R.color.purple_200)
        fun bars() = listOf(activity.window.statusBarColor, activity.window.navigationBarColor)
        progress(69)
        assertEquals(View.VISIBLE, splash.visibility)
        assertEquals(purple, (splash.background as ColorDrawable).color)
        assertEquals(listOf(host.rootLayout.width, host.rootLayout.height), listOf(splash.width, splash.height))
        assertEquals(listOf(purple, purple), bars())
        assertEquals("splashScreen", host.sessionStore.currentBackStackEntry?.destination?.route)

        progress(70)
        assertEquals(View.GONE, splash.visibility)
        assertEquals("mainScreen", host.sessionStore.currentBackStackEntry?.destination?.route)
        assertEquals(1, host.sessionStore.backStack.size)
        assertEquals(listOf(host.appConfig.statusBarColor, host.appConfig.systemNavBarColor).map(Color::parseColor), bars())

        splash.visibility = View.VISIBLE
        progress(100)
        assertEquals(View.VISIBLE, splash.visibility)
    }
}
