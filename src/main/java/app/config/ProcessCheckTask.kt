/*
 * Nonzero modes show a download toast. Mode 0 sets isFullscreen when the app's own process is not
 * in the foreground.
 */
package app.config

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.widget.Toast
import com.web2native.MainActivity

class ProcessCheckTask(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        if (this.mode != 0) {
            Toast.makeText(activity, "Please wait, downloading file to share..", Toast.LENGTH_SHORT).show()
            return
        }
        // A null process list gives false. A list without the app's process gives true, because
        // the missing importance is not equal to foreground.
        val runningAppProcesses = (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        val packageName = activity.packageName
        // The app's own process, found by its name, is checked for foreground importance
        activity.dataObject.isFullscreen = runningAppProcesses != null &&
            runningAppProcesses.firstOrNull { it.processName == packageName }?.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
