package app.config

import app.webview.WebViewActions

/**
 * Runs after the page hid a native part (0 secondary navigation, 1 ad banner, 2 floating button,
 * 3 connect, 4 bottom navigation, 5 advanced bottom navigation): the host lays its views out again.
 */
class WebAppInterfaceTask(val bridge: JsBridge, val code: Int) : Runnable {
    override fun run() {
        // Only the ad banner code also hides the error layout before the relayout.
        if (code == 1) bridge.host.errorLayout?.visibility = android.view.View.GONE
        WebViewActions.refreshLayout(bridge.host)
    }
}
