/*
 * Runs one task chosen by mode, casting the untyped owner, payload and extra to the types that
 * branch needs, so a mismatched value throws ClassCastException. Branches load content into a new
 * WebView, pass data to a page callback, post a message, navigate, prepare a provider on an
 * executor, forward to library helpers, or schedule a transport event. The callback field is set
 * only by the four-argument constructor and read only by the scheduling branch.
 */
package app.config

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import com.onesignal.core.activities.PermissionsActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger
import org.json.JSONObject

class ActionRunnable(val owner: Any, val payload: Any, val extra: Any, val mode: Int)  : Runnable {
    /**
     * Modes 0 to 8 each have a branch; every other value, including 9 from the transport
     * constructor, falls into the scheduling branch.
     */
    override fun run() = when (mode) {
        0 -> {
            val context = owner as WebContentLoader
            val kind = payload as String
            val content = extra as String
            // A fresh WebView is built on each run from the loader's context; a kind other than
            // "html" or "url" leaves it empty.
            val loadedContent = WebView(context.context)
            loadedContent.setWebViewClient(LoaderWebViewClient(0, context))
            when {
                kind == "html" -> loadedContent.loadDataWithBaseURL(null, content, "text/HTML", "UTF-8", null)
                kind == "url" -> loadedContent.loadUrl(content)
            }
            Unit
        }

        1 -> {
            val json = owner as JSONObject
            val data = payload as String
            val host = extra as JsBridge

            if (json.has("contacts")) {
                // Contacts data is URL-encoded before being handed to the page
                val result = try {
                    // Spaces become '+' and reserved characters become percent escapes, e.g. "a
                    // b&c" is sent as "a+b%26c".
                    URLEncoder.encode(data, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException(e)
                }

                // The encoded text is quoted, so the page callback receives the URL-encoded form
                // as a JS string.
                host.webView!!.loadUrl("javascript:window.WebToNativeInterface.androidCBHook('$result');")
            } else {
                // JSONObject.quote escapes the data and wraps it in double quotes, so it lands in
                // the call as a JS string literal.
                host.webView!!.loadUrl("javascript:window.WebToNativeInterface.androidCBHook(${JSONObject.quote(data)});")
            }
            Unit
        }

        2 -> {
            val message = payload as String
            val host = owner as JsBridge
            val detail = extra as String
            MutableFlag.post(
                message,
                host.tag,
                detail,
                null,
                host.context
            )
            Unit
        }

        3 -> {
            val webViewHost = owner as WebViewHost
            val url = payload as String
            val scrollState = extra as MutableState<Any?>

            // If the host has no WebView the load is skipped, but the back-stack check below still
            // runs.
            webViewHost.webView?.loadUrl(url)
            val currentScreen =
                webViewHost.sessionStore.currentBackStackEntry?.destination?.route

            // Only on the main screen and for a URL without "__/auth" is the entry popped and the
            // state set to an empty string; e.g. ".../__/auth/handler" leaves both untouched.
            if (currentScreen == "mainScreen") {
                // Auth pages keep the current main screen state
                if (!url.contains("__/auth")) {
                    webViewHost.sessionStore.popBackStack()
                    scrollState.value = ""
                }
            }
            Unit
        }

        4 -> {
            val loader = owner as I1.o_2
            val callback = payload as R3.a_2
            val executor = extra as ThreadPoolExecutor

            try {
                val provider = D4.a_2.u(loader.a)
                    ?: throw  RuntimeException("EmojiCompat font provider not available on this device.")
                val target = provider.b as I1.t_2
                // The executor is assigned while holding the lock on target.d, matching any other
                // code that synchronizes on that object.
                synchronized(target.d) {
                    target.f = executor
                }
                (provider.b as I1.k).a(I1.n_2(callback, executor))
            } catch (e1: Throwable) {
                // Any failure, including the missing-provider exception above, goes to the
                // callback and the executor is shut down.
                callback.M(e1)
                executor.shutdown()
            }
            Unit
        }

        5 -> {
            // Modes 5 to 8 only cast the three values and forward them to a static method.
            PermissionsActivity.a(owner as PermissionsActivity, payload as Array<String>, extra as IntArray)
            Unit
        }

        6 -> {
            Processor.c(owner as Processor, payload as I4.a_2, extra as WorkerWrapper)
            Unit
        }

        7 -> {
            WorkLauncherImpl.a(
                owner as WorkLauncherImpl,
                payload as StartStopToken,
                extra as WorkerParameters.RuntimeExtras
            )
            Unit
        }

        8 -> com.onesignal.core.internal.application.impl.a_2.a(
            owner as com.onesignal.core.internal.application.impl.a_2,
            payload as Runnable,
            extra as com.onesignal.core.internal.application.impl.a_2
        )

        else -> {
            val scheduler = owner as y3.a_2
            val job = payload as t3.j_2
            val backendName = job.a
            val event = extra as t3.i_2
            val logger: Logger = y3.a_2.f
            try {
                val backend =
                   scheduler.c.a(backendName)
                // The backend is looked up by the job's name; with no match the event is not
                // processed.
                if (backend == null) {
                    val s = "Transport backend '$backendName' is not registered"
                    logger.warning(s)
                    // An unregistered backend is logged and reported to the callback.
                    callback?.a(IllegalArgumentException(s))
                } else {
                    // The backend's result is wrapped with the scheduler and job and handed to
                    // scheduler.e; success is reported once that hand-off returns.
                    val next = (backend as r3.b_2).a(event)
                    (scheduler.e as A3.k).t(
                        A3.f_2(
                            scheduler,
                            job,
                            next
                        )
                    )
                    callback?.a(null)
                }
            } catch (e: Exception) {
                // Scheduling errors are logged and reported to the callback; the event is dropped.
                logger.warning("Error scheduling event ${e.message}")
                callback?.a(e)
            }
            Unit
        }
    }

    /** Told the outcome of a transport scheduling: null on success, else the error. */
    private var callback: A1.h? = null

    /**
     * Reorders its arguments so host becomes owner and message becomes payload, as mode 2 reads
     * them.
     */
    constructor(message: String, host: JsBridge, detail: String) : this(host, message, detail, 2)
    /** This constructor always selects the transport-scheduling branch. */
    constructor(scheduler: y3.a_2, job: t3.j_2, callback: A1.h, event: t3.i_2) : this(
        scheduler,
        job,
        event,
        9
    ) {
        // The primary constructor leaves callback null, so outcomes are reported only for
        // runnables made by this constructor.
        this.callback = callback
    }
}
