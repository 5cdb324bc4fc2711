package app.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * [WebChromeClient] that leaves console messages to the default handling.
 */
open class ConsoleLogChromeClient : WebChromeClient() {
    /**
     * Returning the superclass result keeps the default console handling unchanged.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
