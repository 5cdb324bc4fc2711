package app.config

import android.app.Activity
import android.view.WindowManager

/** Puts the activity in and out of full screen for the page. */
class SystemBarsHelper(val activity: Activity, val host: WebViewHost, val kind: Int) {
    fun setFullScreen() {
        // FLAG_FULLSCREEN hides the status bar; host and kind are not read.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun unsetFullScreen() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
