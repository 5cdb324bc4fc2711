/*
 * Covers MainActivity's lifecycle hooks. On resume it asks the page whether
 * window.appResumeCallback is a function and calls it only on a true answer. On leaving the app it
 * may start WebViewService with the current URL, and with restoreWebViewOnResume it puts back a
 * saved WebView state. Each test drives the lifecycle through a Robolectric activity controller
 * and answers the page's JavaScript itself through the shadow WebView's last evaluation callback.
 */
package com.web2native

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import app.config.AppConfig
import app.config.BackgroundAppAsServiceData
import app.config.WebViewHost
import app.config.WebViewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResumeAndBackgroundTest {
    @Test
    fun resumeCallsTheAppResumeCallbackOnlyWhenThePageDefinesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val web = shadowOf(controller.get().dataObject.webView)
        // Answering false to the check made at start means the callback is not called, so the
        // check is still the last script evaluated.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals("typeof window.appResumeCallback === 'function'", web.lastEvaluatedJavascript)

        // A pause and resume repeats the check; answering true then makes the activity evaluate
        // the call itself.
        controller.pause().resume()
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("window.appResumeCallback()", web.lastEvaluatedJavascript)
    }

    private fun leaveApp(enabled: Boolean): List<android.content.Intent> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val config = AppConfig(websiteLink = "https://example.com/", BG_APP_AS_SERVICE = BackgroundAppAsServiceData(enabled))
        // The loaded page, not the configured site, is what the service receives in its url extra.
        activity.dataObject = WebViewHost(activity, activity, config).apply { webView.loadUrl("https://example.com/page") }
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The activity manager reports one running process at IMPORTANCE_CACHED, so any process
        // check during stop sees the app outside the foreground.
        shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // The sequence stops twice, and single() in the test then shows the service is started
        // once, not once per stop.
        controller.pause().stop().restart().start().resume().pause().stop()
        // Drains every service start recorded on the activity, oldest first, until none is left.
        return generateSequence { shadowOf(activity).nextStartedService }.toList()
    }

    @Test
    fun leavingTheAppStartsTheServiceOnceWhenConfigured() {
        val started = leaveApp(true).single()
        assertEquals(WebViewService::class.java.name, started.component?.className)
        assertEquals("start_web_view_service", started.action)
        assertEquals("https://example.com/page", started.getStringExtra("url"))
        // With the flag off, no service start is recorded at all.
        assertEquals(emptyList<Any>(), leaveApp(false))
    }

    @Test
    fun setupOnResumePutsBackTheSavedWebView() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(first.get().dataObject.webView).pushEntryToHistory("https://example.com/saved")
        // The bundle saved from a first activity carries its WebView history entry.
        val saved = Bundle().also { first.saveInstanceState(it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create(saved)
        val activity = controller.get()
        // The new host gets the bundle as savedState before start and resume; afterwards the
        // WebView is on the saved URL and savedState is null again.
        activity.dataObject = WebViewHost(activity, activity, AppConfig(restoreWebViewOnResume = true)).apply { savedState = saved }
        controller.start().resume()
        assertEquals("https://example.com/saved", activity.dataObject.webView.url)
        assertNull(activity.dataObject.savedState)
    }
}
