package app.config

import android.webkit.WebView
import android.webkit.WebViewClient

/** Hands a WebContentLoader's page to it when the page has finished loading. */
class LoaderWebViewClient(val kind: Int, val loader: WebContentLoader) : WebViewClient() {
    /**
     * kind is not read; every finished load goes to the loader.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        loader.onLoaded(view)
    }
}
