/*
 * Runs one of several unrelated jobs chosen by mode, casting arg1 and arg2 to that mode's types
 * when run executes. Mode 0 hands work to WebViewService when the background-service setting is
 * on. Mode 1 sets the navigation bar color. Mode 2 rebuilds the host's stateStore from a JsBridge
 * and a JSONArray of type names, posting a UI-thread task for each type the config supports. The
 * remaining modes forward their two arguments to another call, and any mode above 11 or below 0
 * finishes a job.
 */
package app.config

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.LongSparseArray
import androidx.core.content.res.ResourcesCompat
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.web2native.MainActivity
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class WebTaskRunner(val mode: Int, val arg1: Any?, val arg2: Any?) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = arg1 as MainActivity
                val bundle = arg2 as Bundle
                // Both a missing BG_APP_AS_SERVICE block and a null enable count as off, because
                // only an exact true passes.
                val serviceEnabled = activity.dataObject.getAppConfig().BG_APP_AS_SERVICE?.enable == true
                if (serviceEnabled) {
                    // isLoaded is set once the service starts, so later runs skip this block.
                    // isFullscreen is the flag ProcessCheckTask sets when the app's process is not
                    // in the foreground.
                    if (!activity.dataObject.isLoaded && activity.dataObject.isFullscreen) {
                        val serviceIntent = Intent(activity, WebViewService::class.java)
                        serviceIntent.setAction("start_web_view_service")
                        serviceIntent.putExtra("bundle", bundle)
                        // The bundle is always passed; the url is passed only when the web view
                        // exists and has one.
                        if (activity.dataObject.webView?.url != null) {
                            serviceIntent.putExtra("url", activity.dataObject.webView?.url)
                        }
                        activity.startService(serviceIntent)
                        activity.dataObject.isLoaded = true
                        activity.dataObject.webView?.stopLoading()
                    }
                }
            }
            1 -> {
                val activity: Activity = arg1 as MainActivity
                val colorString = arg2 as String
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // catching it leaves the navigation bar color unchanged.
                try {
                    activity.window.navigationBarColor = Color.parseColor(colorString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val bridge = arg1 as JsBridge
                val types = arg2 as JSONArray
                val host = bridge.host
                val activity = bridge.activity
                val store = host.stateStore
                // Clearing first means the store holds only entries from this call. A non-empty
                // list also records the current page url first, and a null web view or url is
                // stored as the text null, since toString on null gives that.
                store.clear()
                if (types.length() > 0) {
                    store.removeIf { it.containsKey("url") }
                    val pair = Pair("url", host.webView?.url.toString())
                    store.add(mapOf(pair))
                }
                val count = types.length()
                // Each type adds one lowercased hide entry after removing any equal one, so
                // repeated types leave a single entry. Example: ["Admob", "admob"] yields the url
                // entry and one hide=admob entry, while the admob branch is checked on both
                // passes.
                for (index in 0 until count) {
                    val type = types.getString(index)
                    val hidden = type.lowercase(Locale.ROOT)
                    store.removeIf { it["hide"] == hidden }
                    store.add(mapOf(Pair("hide", hidden)))
                    // Types are compared with Locale.ROOT so the device locale cannot change the
                    // lowercase form. A type that matches no branch keeps its hide entry but posts
                    // no task.
                    if (type.lowercase(Locale.ROOT) == "secondary_navigation") {
                        if (host.getAppConfig()?.SECONDARY_NAVIGATION != null) {
                            if (host.getAppConfig()?.SECONDARY_NAVIGATION?.data?.items != null) {
                                host.isFirstLoad = false
                                activity.runOnUiThread(WebAppInterfaceTask(bridge, 0))
                            }
                        }
                    } else if (type.lowercase(Locale.ROOT) == "admob") {
                        val items = host.getAppConfig()?.admobAds?.items
                        // The task runs only when admob items are configured and either a splash
                        // or an error layout exists.
                        if (items != null && (host.splashLayout != null || host.errorLayout != null)) {
                            host.isActive = false
                            activity.runOnUiThread(WebAppInterfaceTask(bridge, 1))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "floating_button") {
                        if (host.getAppConfig()?.floatingButton != null) {
                            activity.runOnUiThread(WebAppInterfaceTask(bridge, 2))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "connect") {
                        if (host.getAppConfig()?.connectData?.connectConfig?.enabled == true) {
                            host.isVisible = false
                            activity.runOnUiThread(WebAppInterfaceTask(bridge, 3))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "bottom_navigation") {
                        // Any missing link in the chain gives size 0, which skips the task.
                        val size = host.getAppConfig()?.bottomNavigation?.items?.size ?: 0
                        if (size > 0) {
                            host.isEnabled = false
                            activity.runOnUiThread(WebAppInterfaceTask(bridge, 4))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "advanced_bottom_navigation") {
                        if (host.reloadState != null) {
                            activity.runOnUiThread(WebAppInterfaceTask(bridge, 5))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "header") {
                        if (host.cameraState != null) {
                            activity.runOnUiThread(ActionRunnable2(bridge, 28))
                        }
                    } else if (type.lowercase(Locale.ROOT) == "floating_action_menu" && host.urlState != null) {
                        activity.runOnUiThread(ActionRunnable2(bridge, 29))
                    }
                }
            }
            3 -> {
                (arg1 as JsBridge).handleJson(arg2 as JSONObject)
            }
            4 -> {
                val command = arg1 as Runnable
                val executor = arg2 as androidx.room.F_2
                // The finally block calls a() even when command throws, and the exception still
                // propagates afterwards. Mode 9 does the same with the arguments in the other
                // order.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            5 -> {
                TimeLimiter.a(arg1 as TimeLimiter, arg2 as StartStopToken)
            }
            6 -> {
                ConstraintTracker.a(arg1 as List<*>, arg2 as ConstraintTracker<*>)
            }
            7 -> {
                val owner = arg1 as j.h
                val executor = arg2 as d.y_2
                owner.i.a(d.e_2(executor, owner))
            }
            8 -> {
                a8.c_2.r(arg1 as i0.c_2, arg2 as LongSparseArray<*>)
            }
            9 -> {
                val executor = arg1 as androidx.room.F_2
                val command = arg2 as Runnable
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            10 -> {
                (arg1 as ResourcesCompat.FontCallback).onFontRetrieved(arg2 as Typeface)
            }
            11 -> {
                (arg1 as x7.g_2).C(arg2 as y7.d_2)
            }
            else -> {
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                val service: JobService = arg1 as JobInfoSchedulerService
                val parameters = arg2 as JobParameters
                service.jobFinished(parameters, false)
            }
        }
    }

}
