package app.web.screen

import app.config.ObserverAdapter
import app.config.WebViewHost
import app.webview.WebViewActions
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then either hands splash hiding to a live-data observer or checks the WebView's
 * loading progress directly.
 */
class ProgressWatcher(private val host: WebViewHost) {
    suspend fun run() {
        delay(200)
        val j = host
        val inAppPurchaseEnabled = j.getAppConfig()?.IN_APP_PURCHASE?.data?.enable == true
        if (inAppPurchaseEnabled) {
            j.liveDataHolder?.liveData?.observe(j.parentActivity, ObserverAdapter(5, WebViewEventHandler(j, 4)))
        } else if (j.currentIndex == -1) {
            // Below splashHidePercent the progress is checked again and the splash stays; a null
            // config, threshold or webView throws here.
            if (!(j.webView!!.progress.toDouble() >= j.getAppConfig()!!.splashHidePercent!!.toDouble())) {
                try {
                    WebViewActions.checkProgress(j)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // Clearing splashPending before hideSplash makes the splash hide only once across
            // every caller.
            if (WebViewActions.splashPending) {
                WebViewActions.splashPending = false
                WebViewActions.hideSplash(j)
            }
        } else if (WebViewActions.splashPending) {
            WebViewActions.splashPending = false
            WebViewActions.hideSplash(j)
        }
    }
}
