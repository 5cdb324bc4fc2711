/*
 * Sets the state's isEnabled flag from the web view's current URL and the cookie update setting.
 */
package app.web.screen

import app.config.WebViewHost
import app.util.normalizeUrl

suspend fun WebViewHost.UrlNavigationUpdater() {
    state?.apply {
        // True only when enableCookieUpdate is true and either no redirects are set or the
        // normalized URL starts with a normalized redirect, case-sensitive. No URL gives false.
        val shouldEnableBack = webView?.url?.let { url ->
            val urlRedirects = appConfig.urlRedirecting?.toList() ?: emptyList()
            urlRedirects.isNotEmpty() && appConfig.enableCookieUpdate == true && urlRedirects.any {
                        normalizeUrl(url).startsWith(
                            normalizeUrl(it),
                            false
                        )
                    } || urlRedirects.isEmpty() && appConfig.enableCookieUpdate == true
        } ?: false
        isEnabled = shouldEnableBack
    }
}
