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
    // config does not turn restoring off.
    if (savedState != null && appBridge.isReady() && appConfig?.disableStateRestore != true) {
        restoreWebViewOnResume()
    } else if (appBridge.isReady() && isRestricted) {
        restoreWebViewOnResume()
        isRestricted = false
    }
    finishSetup()
    webChromeHandler?.dataStore?.observe(parentActivity, Observer { onObserved() })

    if (appConfig.revenueCat?.data != null) {
        BrowserLaunchAction(this@WebViewSetup)
    }
    progressState = MutableFlag()
    if (appConfig?.inAppUpdate?.enabled == true) {
        // Requires the web state to be present
        webState!!
    }
    if (appConfig.fbAnalytics?.data?.enabled == true) {
        // Runs onDelayed on the main thread two seconds later, not during setup.
        Handler(Looper.getMainLooper()).postDelayed(
            { onDelayed() }, 2000
        )
    }
    if (appConfig.facebookSocialLogin?.data?.enabled == true) socialLoginState = MutableFlag()
    if (appConfig?.intercom?.data?.enabled == true) {
        appConfig?.intercom?.data?.enabled?.run {
            try {
                visibilityState = MutableFlag()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    if (appConfig?.bluetooth?.data?.enabled == true) refreshState = MutableFlag()
    // The beacon branch is checked only when connectData is not enabled.
    if (appConfig?.connectData?.data?.enabled != true) {
        if (appConfig?.beacon?.data?.enabled == true) {
            progressState
        }
    }
    if (appConfig?.secondaryNavigation?.data?.enabled == true) {
        autoLaunchUtil?.requestOverlayPermission()
    }
    // A new InterComm replaces any earlier one on every setup.
    interComm = InterComm()
}
