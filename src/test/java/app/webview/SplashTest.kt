package app.webview

import android.os.Looper
import android.view.View
import com.web2native.MainActivity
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val splash = host.splashLayout!!
        fun progress(value: Int) {
            host.webView.webChromeClient!!.onProgressChanged(host.webView, value)
            shadowOf(Looper.getMainLooper()).idle()
        }
        progress(69)
        assertEquals(View.VISIBLE, splash.visibility)
        assertEquals("splashScreen", host.sessionStore.a()?.j?.j?.e)

        progress(70)
        assertEquals(View.GONE, splash.visibility)
        assertEquals("mainScreen", host.sessionStore.a()?.j?.j?.e)
        assertEquals(1, host.sessionStore.backStack.size)

        splash.visibility = View.VISIBLE
        progress(100)
        assertEquals(View.VISIBLE, splash.visibility)
    }
}
