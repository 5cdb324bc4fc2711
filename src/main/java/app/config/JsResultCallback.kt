/*
 * Runs the stored script in the activity's web view only when the evaluation result is exactly the
 * string true; a missing web view skips it.
 */
package app.config

import android.webkit.ValueCallback
import com.web2native.MainActivity

class JsResultCallback(val activity: MainActivity, val script: String) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        if ("true" == value) {
            val webView = activity.dataObject.webView
            if (webView != null) {
                webView.evaluateJavascript(script, null)
            }
        }
    }
}
