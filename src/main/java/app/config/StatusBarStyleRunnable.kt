/*
 * Applies a status-bar style requested through the bridge: icon appearance, background color and
 * visibility. On R and later it uses the window insets controller; on earlier versions it uses the
 * legacy systemUiVisibility flags. Type "light" clears the light-status-bar appearance, "dark"
 * sets it, and any other value, including null, leaves the appearance unchanged.
 */
package app.config

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

class StatusBarStyleRunnable(
    val jsBridge: JsBridge,
    val type: String?,
    val color: Int?,
    val hideStatusBar: Boolean
) : Runnable {
    override fun run() {
        val activity = jsBridge.activity
        val host = jsBridge.host
        val window = activity.window
        val decorView = window.decorView

        when (type) {
            "light" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.decorView.windowInsetsController?.let {
                    // A value of 0 with the light-status-bars mask clears only that bit, so other
                    // appearance bits stay as they were.
                    it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            "dark" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.decorView.windowInsetsController?.let {
                    it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // A null color keeps the current status bar color.
        if (color != null) {
            window.statusBarColor = color
        }
        if (hideStatusBar) {
            // Up to Q the layout flags are toggled directly; from R on, visibility goes through
            // the system bars controller and the hidden state is recorded.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                host.systemBarsController?.hide(WindowInsets.Type.statusBars())
                // The hidden state is recorded only on the R-and-later path. The legacy branch
                // changes layout flags but does not touch statusBarHidden.
                host.viewState.statusBarHidden.value = true
                return
            }
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
                // Returning here means statusBarHidden is set to false only on R and later, which
                // mirrors the hide path.
                return
            }
            // The flag is cleared before show is called, and it is cleared even when
            // systemBarsController is null.
            host.viewState.statusBarHidden.value = false
            host.systemBarsController?.show(WindowInsets.Type.statusBars())
        }
    }
}
