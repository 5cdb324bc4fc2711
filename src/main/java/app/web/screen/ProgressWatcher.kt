/*
 * After a 200 ms pause, decides how the splash screen ends. With in-app purchase enabled, progress
 * updates from the live data go to WebViewEventHandler kind 4. Otherwise the splash is hidden
 * here, guarded by WebViewActions.splashPending, either at once when currentIndex is not -1, or
 * once the progress has reached splashHidePercent.
 */
package app.web.screen

import app.config.ObserverAdapter
import app.config.WebViewHost
import app.webview.WebViewActions
import kotlinx.coroutines.delay

class ProgressWatcher(private val host: WebViewHost) {
    suspend fun run() {
        delay(200)
        val inAppPurchaseEnabled = host.getAppConfig().IN_APP_PURCHASE?.data?.enable == true
        if (inAppPurchaseEnabled) {
            // ObserverAdapter gets kind 5, and the observer is bound to parentActivity as its
            // lifecycle owner.
            host.liveDataHolder?.liveData?.observe(host.parentActivity, ObserverAdapter(5, WebViewEventHandler(host, 4)))
        } else if (host.currentIndex == -1) {
            // Below splashHidePercent the progress is checked again and the splash stays; a null
            // threshold throws here.
            if (!(host.webView.progress.toDouble() >= host.getAppConfig().splashHidePercent!!)) {
                try {
                    WebViewActions.checkProgress(host)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            if (WebViewActions.splashPending) {
                // Clearing the flag before hideSplash stops a later caller that checks it from
                // hiding the splash a second time.
                WebViewActions.splashPending = false
                WebViewActions.hideSplash(host)
            }
        } else if (WebViewActions.splashPending) {
            WebViewActions.splashPending = false
            WebViewActions.hideSplash(host)
        }
    }
}
