package app.config

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.web2native.MainActivity

/** What the WebView's helpers share: the host, the activity and its launchers. */
class WebViewConfig {
    /**
     * All fields start null; readers must handle any field still unset.
     */
    var host: WebViewHost? = null
    var activity: MainActivity? = null
    var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Intent>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
}
