/*
 * Drives MainActivity's back handling through its back-press dispatcher in Robolectric and checks
 * the order in which a press is spent: first on the WebView history, then on the session store's
 * back stack, then on a double-press exit prompt. Tests that need another configuration swap in a
 * WebViewHost built with their own AppConfig. The last test checks that a dialog's negative button
 * finishes the activity only when the config turns that on.
 */
package app.web.screen

import A1.o_2
import android.app.AlertDialog
import android.os.Looper
import app.config.AppConfig
import app.config.DialogClickListener
import app.config.WebViewHost
import com.web2native.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackAndExitTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity that has already
     * gone through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * A getter rather than a stored value, so it reads activity.dataObject again after a test
     * swaps in another host.
     */
    private val host get() = activity.dataObject

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the main-looper work that the press posted, so any toast or finish has happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backWalksTheHistoryThenTheScreensThenExitsOnASecondPressWithinTwoSeconds() {
        // The shadow WebView records history only through pushEntryToHistory: the user opens two pages.
        shadowOf(host.webView).pushEntryToHistory("https://example.com/a")
        shadowOf(host.webView).pushEntryToHistory("https://example.com/b")
        // The first press goes to the WebView history: with /a then /b recorded, going back lands
        // on /a.
        back()
        assertEquals("https://example.com/a", host.webView.url)
        // After two navigations, one press must leave a single back-stack entry with the activity
        // still running, so the press pops the session store instead of exiting.
        host.sessionStore.navigate("mainScreen")
        host.sessionStore.navigate("mainScreen")
        back()
        assertEquals(1, host.sessionStore.backStack.size)
        assertFalse(activity.isFinishing)

        // With nothing left to pop, the first press only shows the prompt toast and does not
        // finish.
        back()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // After 2000 ms the next press counts as a new first press and does not exit; only the
        // press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        back()
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutDoubleBackOneBackAtHomeExits() {
        // With allowDoubleBack = false, a single press at the home state finishes the activity
        // with no prompt.
        activity.dataObject = WebViewHost(activity, activity, AppConfig(allowDoubleBack = false))
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDialogsCancelClosesTheAppOnlyWhenConfigured() {
        val dialog = AlertDialog.Builder(activity).create()
        // Through the default host the negative click leaves the activity running; through a host
        // with closeAppOnCancelClickOnDialog = true the same click finishes it.
        DialogClickListener(o_2(host, activity, null), 1).onClick(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        val closing = WebViewHost(activity, activity, AppConfig(closeAppOnCancelClickOnDialog = true))
        DialogClickListener(o_2(closing, activity, null), 1).onClick(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }
}
