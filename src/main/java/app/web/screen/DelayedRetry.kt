/*
 * Waits a given number of seconds, then asks WebViewActions to check the web view's progress,
 * printing any exception instead of letting it leave the coroutine.
 */
package app.web.screen

import androidx.lifecycle.Lifecycle
import app.config.WebViewHost
import app.webview.WebViewActions
import com.web2native.MainActivity
import kotlinx.coroutines.delay

class DelayedRetry(
    private val delayMillis: Long,
    private val activity: MainActivity,
    private val host: WebViewHost
) {
    suspend fun run() {
        // delayMillis is treated as seconds and multiplied by 1000, so a value of 3 waits 3000 ms.
        delay(delayMillis * 1000)
        try {
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                WebViewActions.checkProgress(host = host)
            } else {
                WebViewActions.checkProgress(host = host)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
