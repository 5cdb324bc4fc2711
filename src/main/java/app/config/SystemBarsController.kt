package app.config

import android.view.Window

/** Shows and hides system bars of a window (API 30+). */
class SystemBarsController(private val window: Window) {
    fun show(types: Int) {
        // A null controller makes this call do nothing.
        window.insetsController?.show(types)
    }

    fun hide(types: Int) {
        window.insetsController?.hide(types)
    }
}
