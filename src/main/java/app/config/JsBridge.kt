/*
 * Receives one JSON message per call from the page, parses it and posts the parsed object to the
 * UI thread. handleJson turns a message's type into one Runnable and posts it. Every message first
 * passes a host check of the sending page against the site: a refused type becomes ActionRunnable2
 * with false, and an unknown one becomes an ActionRunnable. Errors from parsing or building a
 * command become error ActionRunnables instead of escaping to the WebView.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * The object the page calls: it sends one JSON message {"type": ..., ...} through [postMessage]
 * and gets its replies through window.WebToNativeInterface.androidCBHook.
 */
class JsBridge(val host: WebViewHost) {
    val activity: Activity get() = host.activity
    /** Whatever holds the activity: the host. */
    val activityRef: WebViewHost? get() = host
    val context: Context get() = host.activity
    val tag = "JsBridge"
    /** The page that sent the message being handled. */
    var url: String? = null
    val webView: WebView? get() = host.webView
    val orufy get() = host.connectHandler
    var systemBarsHelper: SystemBarsHelper? = null

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            // JSONObject throws on text that is not a JSON object, so malformed input is reported
            // before anything is posted.
            activity.runOnUiThread(WebTaskRunner(3, this, JSONObject(message)))
        } catch (e: Exception) {
            ActionRunnable("Malformed message", this, message).run()
        }
    }

    fun handleMessage(json: JSONObject) = handleJson(json)

    /** Runs the command of one message on the UI thread. */
    fun handleJson(json: JSONObject) {
        // Read before the check, since isWhitelisted judges the page by this url.
        url = webView?.url
        val type = json.optString("type")
        try {
            val command: Runnable = when {
                // The check comes first, so a page off the site reaches no command below.
                !isWhitelisted() -> ActionRunnable2(this, type, false)
                // optString gives "" for a missing key and ifEmpty turns that into null, so an
                // absent color skips parseColor; an unparsable color throws into the catch.
                type == "statusBar" -> StatusBarStyleRunnable(
                    this, json.optString("style").ifEmpty { null },
                    json.optString("color").ifEmpty { null }?.let { Color.parseColor(it) },
                    json.optBoolean("hide")
                )
                type == "navigationBarColor" -> WebTaskRunner(1, activity, json.getString("color"))
                type == "hideElements" -> WebTaskRunner(2, this, json.getJSONArray("elements"))
                type == "loadContent" -> Runnable {
                    WebContentLoader(activity).load(json.getString("kind"), json.getString("content"))
                }
                type == "shareFile" -> ProcessCheckTask(host.activity, 1)
                // Example: "reload" gives ActionRunnable2(this, "reload", 5).
                type in CODES -> ActionRunnable2(this, type, CODES.getValue(type))
                else -> ActionRunnable("Unknown command", this, type)
            }
            activity.runOnUiThread(command)
        } catch (e: Exception) {
            ActionRunnable("Command failed", this, "$type: ${e.message}").run()
        }
    }

    /** Answers the page. */
    fun sendResult(json: JSONObject) {
        activity.runOnUiThread(ActionRunnable(json, json.toString(), this, 1))
    }

    /** Commands are taken from the site's own domain and its subdomains. */
    private fun isWhitelisted(): Boolean {
        val site = Uri.parse(host.targetUrl).host ?: return true
        val page = url?.let { Uri.parse(it).host } ?: return true
        // Example: site example.com accepts example.com and shop.example.com but not
        // myexample.com, since the suffix has to start with its dot.
        return page == site || page.endsWith(".$site")
    }

    companion object {
        /** The ActionRunnable2 code of each command. */
        val CODES = mapOf(
            "documentVisible" to 0, "documentHidden" to 1, "reload" to 5, "networkAvailable" to 6,
            "widgetLogout" to 8, "isUserLoggedIn" to 9, "getUser" to 10, "print" to 12,
            "keepScreenOn" to 13, "onUnreadChatCountsChange" to 14, "unlockOrientation" to 16,
            "isInitializationDone" to 17, "setFullScreen" to 19, "getUnreadChatsCount" to 20,
            "unsetFullScreen" to 21, "keepScreenOff" to 22, "getRestoreID" to 26,
            "openConnectWidget" to 27,
        )
    }
}
