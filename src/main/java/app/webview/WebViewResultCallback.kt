package app.webview

import android.webkit.ValueCallback
import app.config.WebViewHost
import com.onesignal.inAppMessages.internal.display.impl.l

/**
 * ValueCallback whose behaviour is selected by [kind]: 0 calls the resume
 * callback in the host's web view when the value is "true", any other kind
 * hands the value to [l].
 */
class WebViewResultCallback(val kind: Int, val target: Any) : ValueCallback<String> {
    /**
     * The kind value picks the branch, and target must match it: a host for 0, an l instance
     * otherwise, or the cast throws.
     */
    override fun onReceiveValue(value: String) {
        when (kind) {
            0 -> {
                val host = target as WebViewHost
                // Only the exact string "true" triggers the resume callback; a null web view skips
                // it silently.
                if ("true" == value) host.webView?.evaluateJavascript("window.appResumeCallback()", null)
            }
            else -> l.a(target as l, value)
        }
    }
}
