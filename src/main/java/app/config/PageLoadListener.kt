package app.config

import android.content.res.Configuration

class PageLoadListener(val owner: BrowserLaunchAction, val mode: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            // Only a progress of exactly 100 counts as a finished load; null and partial values
            // are ignored.
            val progress = value as Int?
            if (progress != null && progress == 100) {
                val browser = owner
                val lastUrl = browser.lastUrl
                val host = browser.host
                if (lastUrl != null) {
                    val webView = host.webView
                    // The same URL is not handled twice, so repeated 100 progress reports for one
                    // page are ignored.
                    if (lastUrl == webView!!.url) {

                    } else {
                        browser.handleUrl(host.webView!!.url)
                        browser.lastUrl = host.webView!!.url
                    }
                } else {
                    browser.handleUrl(host.webView!!.url)
                    browser.lastUrl = host.webView!!.url
                }
                Unit
            }
            Unit
        }

        else -> {
            // On a configuration change, the current URL is always handled again, with no
            // duplicate check.
            value as Configuration
            val browser = owner
            browser.handleUrl(browser.host.webView!!.url)
            Unit
        }
    }
}
