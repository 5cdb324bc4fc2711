package app.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.web.screen.WebViewEventHandler

/** Follows the device's network: offline shows the no-internet screen, back online loads the site. */
class NetworkMonitor(val host: WebViewHost) : ConnectivityManager.NetworkCallback() {
    /**
     * Network callbacks arrive off the main thread; this handler moves the state changes onto it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        val manager = host.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(this)
    }

    /** Also called right after registering while online; only a network that was lost returns to the site. */
    override fun onAvailable(network: Network) {
        handler.post {
            // Already online means the network never dropped, so no reload happens.
            if (host.viewState.networkAvailable.value) return@post
            host.viewState.networkAvailable.value = true
            WebViewEventHandler(host, 9).invoke(host.targetUrl)
        }
    }

    override fun onLost(network: Network) {
        // Only the flag changes here; nothing is reloaded on loss.
        handler.post { host.viewState.networkAvailable.value = false }
    }
}
