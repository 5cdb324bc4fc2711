package com.web2native

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The app's auto launch (APP_AUTO_LAUNCH): it needs the permission to draw over other apps. */
class AppAutoLaunchUtil(val activity: MainActivity) {
    /** Opens the system's overlay permission screen when the app doesn't have it yet. */
    fun requestOverlayPermission() {
        // Already granted: nothing opens. Otherwise the settings screen opens, and the grant is
        // not awaited here.
        if (!Settings.canDrawOverlays(activity)) {
            // The "package:" uri opens this app's own entry rather than the full list.
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        }
    }

    companion object {
        @JvmStatic
        fun launchWithIntent(util: AppAutoLaunchUtil, intent: Intent): Any? {
            // Started from the activity itself, so no new-task flag is needed.
            util.activity.startActivity(intent)
            return Unit
        }

        /** Brings the app's own screen back to the front. */
        @JvmStatic
        fun handleAppsTopLevelAction(util: AppAutoLaunchUtil, action: kotlin.jvm.internal.u_2): Any? =
            launchWithIntent(
                util,
                Intent(util.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
    }
}
