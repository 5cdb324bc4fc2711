package app.state

import androidx.compose.runtime.mutableStateOf

/** A state shared by the screen's callbacks: a view, the WebView, a PageLoader or a flag. */
class ScrollState(initial: Any? = null) {
    /**
     * Compose state, so reads during composition recompose on a change.
     */
    private val state = mutableStateOf(initial)
    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }
}
