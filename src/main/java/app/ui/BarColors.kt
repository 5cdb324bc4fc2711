package app.ui

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import com.web2native.MainActivity

/**
 * Sets the status and navigation bar colours (API 30+); with [adjustIcons] each bar gets dark
 * icons on a light colour and light icons on a dark one.
 */
fun applyBarColors(nav: String, status: String, activity: MainActivity, adjustIcons: Boolean = true) {
    val window = activity.window
    // parseColor throws on a malformed colour before either bar changes.
    val statusColor = Color.parseColor(status)
    val navColor = Color.parseColor(nav)
    window.statusBarColor = statusColor
    window.navigationBarColor = navColor
    if (adjustIcons) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Luminance above 0.5 means a light bar with dark icons: white (1.0) gets dark icons,
            // black (0.0) light.
            isAppearanceLightStatusBars = ColorUtils.calculateLuminance(statusColor) > 0.5
            isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(navColor) > 0.5
        }
    }
}

/** The same colours for older devices or with edge-to-edge disabled. */
fun applyLegacyBarColors(activity: MainActivity, status: String, nav: String, adjustIcons: Boolean) =
    applyBarColors(nav, status, activity, adjustIcons)
