package app.core

import app.config.WebViewHost

/** The host that the app registered at start. */
object AppGlobals {
    /**
     * Null until registered; readers must handle null.
     */
    var host: WebViewHost? = null
}
