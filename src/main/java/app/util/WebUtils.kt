package app.util

import app.config.WebViewHost

/** URL rules of the host. */
object WebUtils {
    /** A native link is loaded in the WebView unless it is already the page shown. */
    fun shouldLoadUrl(host: WebViewHost, url: String): Boolean = url != host.webView?.url

    /** A URL is loaded when it is not the page shown. */
    fun checkUrl(host: WebViewHost, url: String): Boolean = shouldLoadUrl(host, url)

    /** In-app purchase is on in the config. */
    fun hasInAppPurchase(host: WebViewHost): Boolean = host.appConfig.IN_APP_PURCHASE?.data?.enable == true
}

/** Drops the scheme, a leading "www." and a trailing slash, so that URLs compare by their place. */
fun normalizeUrl(url: String): String =
    url.substringAfter("://").removePrefix("www.").removeSuffix("/")
