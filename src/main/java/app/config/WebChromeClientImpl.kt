package app.config

import android.webkit.WebView
import app.webview.ConsoleLogChromeClient

/** The host's WebChromeClient: feeds the loading progress to the shared holder. */
class WebChromeClientImpl(val host: WebViewHost, val holder: LiveDataHolder) : ConsoleLogChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The field is set before posting, so observers and the field agree on progress.
        host.loadProgress = newProgress
        holder.post(newProgress)
    }
}
