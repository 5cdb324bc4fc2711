package app.config

import android.webkit.WebView
import com.web2native.MainActivity

/** Loads the page again (retry and refresh). */
class PageLoader(val host: WebViewHost, val activity: MainActivity, val webView: WebView) {
    fun load(host: WebViewHost) {
        // Before any page has loaded, url is null, so the target URL loads instead.
        webView.loadUrl(webView.url ?: host.targetUrl)
    }
}
