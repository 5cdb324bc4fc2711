package app.util

import app.ui.applyBarColors
import app.ui.applyLegacyBarColors
import com.web2native.MainActivity

/** Bar colours on configuration change; the work is done by the app.ui functions. */
object StatusBarUtils {
    fun setBarColors(nav: String, status: String, activity: MainActivity) =
        applyBarColors(nav, status, activity)

    fun setBarColorsForActivity(activity: MainActivity, status: String, nav: String, adjustIcons: Boolean) =
        applyLegacyBarColors(activity, status, nav, adjustIcons)
}
