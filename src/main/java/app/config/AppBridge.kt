/*
 * Gives the host its activity-side checks. isOnline asks the connectivity service whether the
 * active network is connected. startMonitoring sets the flag and starts the host's network
 * monitor. isReady reports whether the activity's lifecycle has reached STARTED.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import com.web2native.MainActivity

/** The activity side of the host: launchers, network state and readiness. */
class AppBridge(val activity: MainActivity, val host: WebViewHost) {
    val fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    val cameraLauncher: ActivityResultLauncher<Intent>? = null
    val permissionLauncher: ActivityResultLauncher<Intent>? = null
    val settingsLauncher: ActivityResultLauncher<Intent>? = null
    var isMonitoring = false

    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, as with no network at all, is not equal to true and so reads
        // as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun startMonitoring() {
        isMonitoring = true
        host.networkMonitor.start()
    }

    /** Ready once the activity is started. */
    fun isReady(): Boolean = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
