package app.config

import com.web2native.MainActivity

/** The host's bar colours; the work is done by [app.ui.applyBarColors]. */
object StatusBarUtils {
    fun applyBarColors(nav: String, status: String, activity: MainActivity, adjustIcons: Boolean) =
        app.ui.applyBarColors(nav, status, activity, adjustIcons)
}
