/*
 * A no-argument callback whose behaviour is chosen by kind, working on one shared ScrollState that
 * holds a WebView, a PageLoader or a Boolean flag, depending on the kind. Kinds 0 and 3 step back
 * in the web view's history and fall back to the session store when there is none. Kinds 1 and 2
 * load a page through the PageLoader. All other kinds handle leaving the app.
 */
package app.web.screen

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import app.config.PageLoader
import app.config.WebViewHost
import app.state.ScrollState

class ExitHandler(
    private val host: WebViewHost,
    private val state: ScrollState,
    private val kind: Int
) : () -> Any? {
    /**
     * Takes the same arguments with state first and forwards them to the primary constructor.
     */
    constructor(state: ScrollState, host: WebViewHost, kind: Int) : this(host, state, kind)
    override fun invoke(): Any? {
        when (kind) {
            0 -> { val it = state.value as WebView?; if (it != null) { if (it.canGoBack()) { it.goBack() } else { host.sessionStore?.goBack() } }; return Unit }
            1 -> (state.value as PageLoader).load(host = host)
            2 -> (state.value as PageLoader).load(host = host)
            3 -> { val it = state.value as WebView?; if (it != null) { if (it.canGoBack()) { it.goBack() } else { host.sessionStore?.goBack() } }; return Unit }
            4 -> {
        // With double back enabled, a first press sets the Boolean state to true, shows
        // doubleBackText and posts ResetDoubleBack with kind 2 to run after 2000 ms. A second
        // press while the flag is still true finishes the task. With double back off, the task
        // finishes at once. The state must hold a Boolean here or the cast throws.
        if (host.getAppConfig().allowDoubleBack == true) { if (state.value as Boolean) { host.activity.finishAndRemoveTask(); host.activity.finish(); return Unit }; state.value = true; Toast.makeText(host.hostActivity, host.getAppConfig().doubleBackText, Toast.LENGTH_SHORT).show(); Handler(Looper.getMainLooper()).postDelayed(ResetDoubleBack(state = state, kind = 2), 2000) } else { host.activity.finishAndRemoveTask(); host.activity.finish() }; return Unit }
            else -> {
        // Works like kind 4 but posts ResetDoubleBack with kind 3.
        if (host.getAppConfig().allowDoubleBack == true) { if (state.value as Boolean) { host.activity.finishAndRemoveTask(); host.activity.finish(); return Unit }; state.value = true; Toast.makeText(host.hostActivity, host.getAppConfig().doubleBackText, Toast.LENGTH_SHORT).show(); Handler(Looper.getMainLooper()).postDelayed(ResetDoubleBack(state = state, kind = 3), 2000) } else { host.activity.finishAndRemoveTask(); host.activity.finish() }; return Unit }
        }
        return Unit
    }
}
