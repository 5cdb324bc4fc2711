/*
 * A one-argument callback that, depending on kind, either returns the shared state value cast to a
 * view type or writes to it. Kind 1 stores the given Boolean, and kind 4 resets the value to false
 * on a configuration change.
 */
package app.web.screen

import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import app.state.ScrollState

class ViewStateCallback(private val state: ScrollState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return state.value as View
            1 -> { state.value = p1 as Boolean; return Unit }
            2 -> return state.value as View
            3 -> return state.value as WebView?
            4 -> { p1 as Configuration
        state.value = false; return Unit }
            else -> return state.value as View
        }
    }
}
