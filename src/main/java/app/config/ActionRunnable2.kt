/*
 * Performs one bridge action, chosen by the integer code fixed at construction, so the bridge can
 * post it as a Runnable. The actions set document visibility flags on the host and its viewState,
 * reload the web view, call the chat widget methods on orufy, toggle keep-screen-on and full
 * screen, print the page, and send JSON results back through sendResult. Full-screen codes share
 * one systemBarsHelper on the bridge, which is created on first use. The secondary constructors
 * ignore their type argument.
 */
package app.config

import android.content.Context
import android.content.pm.ActivityInfo
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.WindowManager
import android.widget.Toast
import app.print.PrintSizes
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one bridge action picked by code, so it can be posted as a Runnable; codes outside 0..28
 * fall to else.
 */
class ActionRunnable2(
    val jsBridge: JsBridge,
    val code: Int
) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                // Sets both the plain host flag and the observable viewState value, so readers of
                // either see the document as visible.
                jsBridge.host.isDocumentVisible = true
                jsBridge.host.viewState.documentVisible.value = true
            }
            1 -> {
                jsBridge.host.isDocumentHidden = true
                jsBridge.host.viewState.setDocumentHidden(true)
            }
            // These handlers are only read here, nothing is invoked on them
            2 -> jsBridge.host.gpsLocationRequest
            3 -> jsBridge.host.cameraLauncher
            4 -> jsBridge.host.apiCallHandler
            5 -> jsBridge.host
                .webView.loadUrl(jsBridge.host.webView.url!!)
            6 -> jsBridge.host.viewState.networkAvailable.value = true
            7 -> jsBridge.host.progressState
            8 -> {
                jsBridge.orufy?.widgetLogout()
            }
            9 -> {
                jsBridge.orufy?.isUserLoggedIn()
            }
            10 -> {
                // A null anywhere in the config chain compares unequal to true, so getUser is
                // skipped unless connect is explicitly enabled.
                if (jsBridge.host.appConfig?.connectData?.connectConfig?.enabled == true) {
                    jsBridge.orufy?.getUser()
                }
            }
            11 -> {
                jsBridge.host.progressState
            }
            12 -> {
                // Injects a print-only style that forces a white body background before the print
                // adapter is created from the same web view.
                jsBridge.host.webView.loadUrl("javascript:(function() {" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = '@media print { body { background-color: #FFFFFF; } }';" +
                        "document.head.appendChild(style);" +
                        "})()")

                val context = jsBridge.context
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val webView = jsBridge.host.webView
                val printAdapter = webView.createPrintDocumentAdapter()
                val print: PrintAttributes.Builder = PrintAttributes.Builder()
                val pref = jsBridge.activity.getPreferences(Context.MODE_PRIVATE)

                val printId = pref.getString("printId", null)
                val printLabel = pref.getString("printLabel", null)
                val printSize = pref.getString("printSize", null)

                // Saved preferences win only when all three keys are present. For example, printId
                // and printLabel stored without printSize falls back to the app config size, or
                // "ISO_A4" when that is null.
                val mediaSize = if (printId != null && printLabel != null && printSize != null) {
                    PrintSizes.fromName(printSize)
                } else {
                    PrintSizes.fromName(jsBridge.host.appConfig.printSize ?: "ISO_A4")
                }
                print.setMediaSize(mediaSize)

                val printJob = printManager.print("W2N_DOC Document", printAdapter, print.build())
                // The job state is read once, right after print() returns. A toast appears only if
                // the job is already completed or failed at that moment.
                if (printJob.isCompleted) {
                    Toast.makeText(context, "Printing Success", Toast.LENGTH_LONG).show()
                } else {
                    if (printJob.isFailed) {
                        Toast.makeText(context, "Printing Failed", Toast.LENGTH_LONG).show()
                    }
                }
            }
            13 -> {
                // Throws if activityRef is null. Any exception from reaching the window is caught
                // and only logged.
                jsBridge.activityRef!!.let { activity ->
                    try {
                        activity.activity.window
                            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            14 -> {
                jsBridge.orufy?.onUnreadChatCountsChange()
            }
            15 -> {
                jsBridge.host.progressState
            }
            16 -> {
                // Releases any orientation lock so the system picks the orientation again.
                jsBridge.host.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            17 -> {
                jsBridge.orufy?.isInitializationDone()
            }
            18 -> {
                jsBridge.url!!
                // Builds a fixed failure result. A JSONException from put is caught and logged,
                // and then nothing is sent.
                val json = JSONObject()
                try {
                    json.put("isSuccess", false)
                    json.put("value", "Domain is not in whitelisted")
                    jsBridge.sendResult(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            19 -> {
                // The helper is built lazily and then reused, so codes 19 and 21 act on the same
                // instance.
                if (jsBridge.systemBarsHelper == null) {
                    jsBridge.systemBarsHelper = SystemBarsHelper(jsBridge.activity, jsBridge.host, 1)
                }
                jsBridge.systemBarsHelper!!.setFullScreen()
            }
            20 -> {
                jsBridge.orufy?.getUnreadChatsCount()
            }
            21 -> {
                if (jsBridge.systemBarsHelper == null) {
                    jsBridge.systemBarsHelper = SystemBarsHelper(jsBridge.activity, jsBridge.host, 1)
                }
                jsBridge.systemBarsHelper!!.unsetFullScreen()
            }
            22 -> {
                // Mirrors code 13, but clears the keep-screen-on flag, with the same null
                // assertion and exception handling.
                jsBridge.activityRef!!.let { activity ->
                    try {
                        activity.activity.window
                            .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            23 -> {
                jsBridge.host.webView.url!!
                jsBridge.url!!
            }
            24 -> {
                jsBridge.host.locationHelper!!
            }
            25 -> {
                jsBridge.host.webView.url!!
                jsBridge.url!!
            }
            26 -> {
                if (jsBridge.host.appConfig?.connectData?.connectConfig?.enabled == true) {
                    jsBridge.orufy?.getRestoreID()
                }
            }
            27 -> {
                // The result always carries the type. isSuccess is true only when connect is
                // enabled and a connectHandler exists to show the conversation.
                val result = JSONObject()
                result.put("type", "openConnectWidget")
                if (jsBridge.host.appConfig?.connectData?.connectConfig?.enabled == true
                    && jsBridge.host.connectHandler != null) {
                    jsBridge.host.connectHandler?.showConversation(jsBridge.host.activity)
                    result.put("isSuccess", true)
                } else {
                    result.put("isSuccess", false)
                }
                jsBridge.sendResult(result)
            }
            28 -> {
                jsBridge.host.cameraLauncher
            }
            else -> {
                jsBridge.host.apiCallHandler
            }
        }
    }

    /**
     * The type argument is dropped; action becomes the code, so values outside 0..28 reach the
     * else branch.
     */
    constructor(jsBridge: JsBridge, type: String?, action: Int) : this(jsBridge, action)

    /**
     * Both type and number are ignored. This constructor always selects code 18, the "Domain is
     * not in whitelisted" failure result.
     */
    constructor(jsBridge: JsBridge, type: String?, number: Boolean?) : this(jsBridge, 18)
}
