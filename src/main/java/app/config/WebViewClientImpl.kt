package app.config

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.web.screen.UrlNavigationUpdater
import kotlinx.coroutines.launch

/** The host's WebViewClient: records the finished page and updates back navigation. */
class WebViewClientImpl(val host: WebViewHost, val holder: LiveDataHolder) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // Recorded before the navigation update so that it sees the finished URL.
        host.currentPage = url
        // lifecycleScope cancels the update if the activity is destroyed first.
        host.activity.lifecycleScope.launch { host.UrlNavigationUpdater() }
    }
}
