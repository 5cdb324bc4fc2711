package app.config

import com.web2native.PurchaseService

/**
 * Hands each newly finished page (and, on a configuration change, the current page) to the
 * purchase service (REVENUECAT).
 */
class BrowserLaunchAction(val host: WebViewHost) {
    var lastUrl: String? = null

    init {
        // A later instance for the same host neither registers nor observes, so pages reach only
        // the first.
        if (host.browserLaunchAction == null) observe()
    }

    /** Only the host's first one observes, however often setup runs. */
    private fun observe() {
        // Registering first makes every later instance skip observe().
        host.browserLaunchAction = this
        host.liveDataHolder.liveData.observe(host.parentActivity, ObserverAdapter(0, PageLoadListener(this, 0)))
        host.webChromeHandler?.dataStore?.observe(host.parentActivity, ObserverAdapter(1, PageLoadListener(this, 1)))
    }

    fun handleUrl(url: String?) {
        // A null URL is dropped.
        if (url != null) PurchaseService.onPage(url)
    }
}
