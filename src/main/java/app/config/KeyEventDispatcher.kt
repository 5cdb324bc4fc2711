/*
 * Asks the page whether handleKeyEvent is a function, then passes the answer, keyCode and action
 * to KeyEventCallback.
 */
package app.config

class KeyEventDispatcher(val dataObject: WebViewHost) {

    var enabled = false

    var active = true

    fun evaluateKeyHandler(keyCode: Int, action: String) {
        dataObject.webView?.evaluateJavascript("typeof handleKeyEvent === 'function'",
            KeyEventCallback(this, action, keyCode)
        )
    }
}
