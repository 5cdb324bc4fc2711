/*
 * Prepares the host's web view. It may restore the saved view, then finishes setup and observes
 * the chrome handler's data store. After that it creates state flags and starts features that the
 * app config switches on.
 */
package app.web.screen

import app.config.InterComm
import app.config.BrowserLaunchAction
import app.config.MutableFlag
import app.config.WebViewHost

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

internal suspend fun WebViewHost.WebViewSetup() {
    // Restores the saved web view only when a saved state exists, the bridge is ready and the
    // config turns restoring on.
    if (savedState != null && appBridge.isReady() && appConfig?.restoreWebViewOnResume == true) {
        restoreWebViewOnResume()
    } else if (appBridge.isReady() && isRestricted) {
        restoreWebViewOnResume()
        isRestricted = false
    }
    finishSetup()
    // Each observed change on the data store calls onObserved on the parent activity's lifecycle.
    webChromeHandler?.dataStore?.observe(parentActivity, Observer { onObserved() })

    if (appConfig.REVENUECAT?.data != null) {
        BrowserLaunchAction(this@WebViewSetup)
    }
    // A new progress flag replaces the old one on every call.
    progressState = MutableFlag()
    if (appConfig?.IN_APP_UPDATE?.enabled == true) {
        // Requires the web state to be present
        webState!!
    }
    if (appConfig.FB_ANALYTICS?.data?.enable == true) {
        // onDelayed runs on the main thread two seconds later.
        Handler(Looper.getMainLooper()).postDelayed(
            { onDelayed() }, 2000
        )
    }
    if (appConfig.facebookSocialLogin?.enable == true) socialLoginState = MutableFlag()
    if (appConfig?.INTERCOM?.data?.enable == true) {
        appConfig?.INTERCOM?.data?.enable?.run {
            try {
                visibilityState = MutableFlag()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    if (appConfig?.BLUETOOTH?.data?.enabled == true) refreshState = MutableFlag()
    if (appConfig?.connectData?.connectConfig?.enabled != true) {
        if (appConfig?.BEACON?.data?.enable == true) {
            progressState
        }
    }
    if (appConfig?.SECONDARY_NAVIGATION?.data?.enabled == true) {
        // The overlay permission is requested only when secondary navigation is enabled and
        // autoLaunchUtil exists.
        autoLaunchUtil?.requestOverlayPermission()
    }
    interComm = InterComm()
}
