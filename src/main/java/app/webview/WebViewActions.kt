package app.webview

import android.view.View
import app.config.ObserverAdapter
import app.config.WebViewHost
import app.web.screen.WebViewEventHandler

/** The splash's steps: wait for the page's progress, hide the splash once, lay out again. */
object WebViewActions {
    /** True until the splash has been hidden; MainActivity sets it at each start. */
    var splashPending = true

    /** Hides the splash now if the page is far enough, else when its progress gets there. */
    fun checkProgress(host: WebViewHost) {
        // Kind 4 takes the page's progress; the same handler serves the immediate case and later
        // progress updates.
        val handler = WebViewEventHandler(host, 4)
        // A null splashHidePercent throws here. Progress is compared as given, on the WebView's
        // 0..100 scale.
        if (host.webView.progress >= host.appConfig.splashHidePercent!!) {
            handler.invoke(host.webView.progress)
        } else {
            host.liveDataHolder.liveData.observe(host.parentActivity, ObserverAdapter(5, handler))
        }
    }

    /** Takes the splash away and goes on to the page that is wanted (WebViewEventHandler 9). */
    fun hideSplash(host: WebViewHost) {
        // GONE also gives up the splash's space; with no splash layout this step is skipped and
        // the url is still handed on.
        host.splashLayout?.visibility = View.GONE
        WebViewEventHandler(host, 9).invoke(host.pendingUrl)
    }

    fun refreshLayout(host: WebViewHost) {
        host.rootLayout.requestLayout()
    }
}
