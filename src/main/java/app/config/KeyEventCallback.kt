package app.config

import android.webkit.ValueCallback

/** Calls the page's handleKeyEvent(keyCode, action) when the page defines it. */
class KeyEventCallback(val dispatcher: KeyEventDispatcher, val action: String, val keyCode: Int) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // value is the JSON result of the probe; only the literal true calls the handler.
        if ("true" == value) {
            dispatcher.dataObject.webView?.evaluateJavascript("handleKeyEvent($keyCode, '$action')", null)
        }
    }
}
