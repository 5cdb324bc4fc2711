package app.web.screen

import app.state.ScrollState

/** Ends the double-back window: the next back press is a first one again. */
class ResetDoubleBack(val state: ScrollState, val kind: Int) : Runnable {
    /**
     * Runs after a first back press; a later press counts as a first one again.
     */
    override fun run() {
        state.value = false
    }
}
