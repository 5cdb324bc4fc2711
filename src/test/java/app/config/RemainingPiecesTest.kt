/*
 * Checks several separate pieces: the overlay permission request, DeferredAction kind 4, the
 * outcome reporting of ActionRunnable, the toast for a shared file, and ViewModelFactory.
 */
package app.config

import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ViewModelFactory
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * An empty ViewModel used by the factory check.
 */
class DemoModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class RemainingPiecesTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun autoLaunchAsksForTheOverlayPermissionOnlyWhenItIsMissing() {
        val util = activity.dataObject.autoLaunchUtil!!
        ShadowSettings.setCanDrawOverlays(true)
        util.requestOverlayPermission()
        // With the permission already granted, no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        ShadowSettings.setCanDrawOverlays(false)
        util.requestOverlayPermission()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // Without the permission, the system's overlay settings screen opens for this package.
        assertEquals("package:${activity.packageName}", intent.dataString)
    }

    @Test
    fun deferredAction4RunsTheCallbackThenClosesTheState() {
        val state = mutableStateOf<Any?>(true)
        var seen: Any? = null
        // The callback sees the state still true; only after it returns does the state become
        // false.
        DeferredAction(4, { seen = state.value }, state).invoke()
        assertEquals(true, seen)
        assertEquals(false, state.value)
    }

    @Test
    fun transportSchedulingReportsItsOutcomeToTheCallback() {
        val outcomes = mutableListOf<Exception?>()
        fun schedule(backend: r3.b_2?, guard: A3.k) =
            ActionRunnable(y3.a_2({ backend }, guard), t3.j_2("cct"), A1.h { outcomes += it }, t3.i_2()).run()
        schedule(null) {}
        schedule({ it }) {}
        schedule({ it }) { throw IllegalStateException("store full") }
        // No backend gives the not-registered error naming 'cct'; a backend with a guard that
        // returns normally gives null; a guard that throws has its exception passed on as the
        // outcome.
        assertEquals("Transport backend 'cct' is not registered", outcomes[0]!!.message)
        assertNull(outcomes[1])
        assertEquals("store full", outcomes[2]!!.message)
    }

    @Test
    fun aSharedFileShowsThePleaseWaitToast() {
        activity.dataObject.jsInterface.postMessage("""{"type":"shareFile"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Sharing a file first shows this waiting toast.
        assertEquals("Please wait, downloading file to share..", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun viewModelFactoryCreatesTheRequestedClass() {
        // create returns an instance of the class it was asked for.
        assertTrue(ViewModelFactory.create(DemoModel::class, CreationExtras.Empty) is DemoModel)
    }
}
