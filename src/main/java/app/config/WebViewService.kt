/*
 * Builds a JavaScript-enabled WebView of its own from a start intent's url extra and destroys it
 * with the service.
 */
package app.config

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.webkit.WebView

/** Keeps the page going while the app is in the background (BG_APP_AS_SERVICE). */
class WebViewService : Service() {
    var webView: WebView? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        if (intent?.action == "start_web_view_service" && url != null) {
            webView = WebView(this).apply {
                settings.javaScriptEnabled = true
                loadUrl(url)
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which loads
        // nothing.
        return START_STICKY
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
