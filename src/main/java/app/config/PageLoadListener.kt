/*
 * Passes the web view's current URL to the owner's handleUrl, either when a page reaches full
 * progress or on a configuration change.
 */
package app.config

import android.content.res.Configuration

class PageLoadListener(val owner: BrowserLaunchAction, val mode: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            val progress = value as Int?
            if (progress != null && progress == 100) {
                val lastUrl = owner.lastUrl
                val host = owner.host
                if (lastUrl != null) {
                    if (lastUrl != host.webView.url) {
                        owner.handleUrl(host.webView.url)
                        owner.lastUrl = host.webView.url
                    }
                } else {
                    owner.handleUrl(host.webView.url)
                    owner.lastUrl = host.webView.url
                }
            }
            Unit
        }

        else -> {
            // The cast only checks the type; this path calls handleUrl every time and leaves
            // lastUrl unchanged.
            value as Configuration
            owner.handleUrl(owner.host.webView.url)
            Unit
        }
    }
}
