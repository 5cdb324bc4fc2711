/*
 * Starts MainActivity while the shadow ConnectivityManager reports a disconnected Wi-Fi network,
 * and checks the Compose no-internet screen that is shown instead of the site. Texts are read from
 * the Compose semantics tree under the window's decor view, after the main looper idles for 100
 * ms. Coming back online is simulated by marking the network connected and calling onAvailable on
 * every registered network callback. The tests cover the return to the site, back, Retry and the
 * screen's optional download button.
 */
package app.web.screen

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import app.config.DownloadFileData
import app.config.DownloadFileManager
import app.config.WebViewHost
import com.web2native.MainActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    /**
     * This is the application-wide service, so connect changes the connectivity that the activity
     * under test sees.
     */
    private val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    /**
     * Replaces the active network info with a Wi-Fi network that is marked available in both cases
     * and connected only when on is true.
     */
    private fun connect(on: Boolean) = shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        if (on) DetailedState.CONNECTED else DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on))
    /**
     * The order matters: the Compose dispatcher is freed and the network turned off before the
     * activity is built, so the activity has no connection from its first start.
     */
    private val activity = run { freeCompose(); connect(false); Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val host get() = activity.dataObject

    /** Robolectric drops a Compose dispatch an earlier test left queued, which would stall this test's. */
    private fun freeCompose() = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
        .forEach { ReflectionHelpers.setField(AndroidUiDispatcher.Main[ContinuationInterceptor], it, false) }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, which owns the semantics
     * tree; it returns null when no view under v implements it.
     */
    private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::root)

    /** The texts the Compose screen shows. */
    private fun texts(): List<String> {
        // Gives recomposition and posted work 100 ms to run, so the texts match the current state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Walks the unmerged tree (false) and flattens each node's Text entries in tree order; an
        // empty list means no Compose text is on screen.
        return root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun offlineAtStartShowsTheScreenInItsColourThenTheSiteOnceOnline() {
        assertEquals(listOf("No internet connection", "Check your connection and try again.", "Retry"), texts())
        // The offline screen paints both system bars white, and no URL has been loaded yet.
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(activity.window.statusBarColor, activity.window.navigationBarColor))
        assertNull(shadowOf(host.webView).lastLoadedUrl)

        // Bars apart from the configured colours, so that only the return can give those back.
        activity.window.statusBarColor = Color.BLACK
        activity.window.navigationBarColor = Color.BLACK
        connect(true)
        // Calls onAvailable on every callback the app registered with the manager.
        fun available() = shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        available()
        // Once online, the screen is gone, the configured site is loaded, mainScreen is the
        // current route, the splash is hidden and the bars take the config's colour strings parsed
        // to ints.
        assertEquals(emptyList<String>(), texts())
        assertEquals("https://example.com/", shadowOf(host.webView).lastLoadedUrl)
        assertEquals("mainScreen", host.sessionStore.currentBackStackEntry?.destination?.route)
        assertEquals(View.GONE, host.splashLayout!!.visibility)
        assertEquals(listOf(host.appConfig.statusBarColor, host.appConfig.systemNavBarColor).map(Color::parseColor),
            listOf(activity.window.statusBarColor, activity.window.navigationBarColor))
        // A second onAvailable must not navigate again: the back stack still holds one entry.
        available()
        texts()
        assertEquals(1, host.sessionStore.backStack.size)
    }

    @Test
    fun backClosesTheScreenWithoutLeavingTheApp() {
        texts()
        // Back while the screen is up only dismisses it: the activity keeps running and no
        // exit-prompt toast appears.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(emptyList<String>(), texts())
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun retryReloadsThePage() {
        texts()
        // Uses the merged tree (true), so the node that carries the Retry text also has the click
        // action; invoking that action must load the site.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Retry" } == true }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals("https://example.com/", shadowOf(host.webView).lastLoadedUrl)
    }

    @Test
    fun theDownloadButtonShowsOnlyWhenShownAndEnabled() {
        fun screen(enabled: Boolean): List<String> {
            // The first flag stays true and only the second one varies, so whether the button
            // appears depends on enabled alone; Downloads is the text expected on the button.
            val config = host.appConfig.copy(DOWNLOAD_MANAGER = DownloadFileManager(DownloadFileData(true, enabled, "Downloads")))
            val other = WebViewHost(activity, activity, config)
            // Sets the activity's content to the screen of a separate host, so this check does not
            // depend on the connectivity state.
            activity.setContent { other.NoInternetScreen(config.noInternetData!!, false, {}, mutableStateOf(true)) }
            return texts()
        }
        // Only the tail is compared: without the button Retry comes last, and with it Downloads
        // follows Retry.
        assertEquals(listOf("Retry"), screen(false).takeLast(1))
        assertEquals(listOf("Retry", "Downloads"), screen(true).takeLast(2))
    }
}
