/*
 * A one-argument callback whose kind chooses one of eleven reactions to web view and activity
 * events. Each kind casts p1 to the type it expects, so a wrong argument type throws
 * ClassCastException. Kind 9 loads a new url when online and then either goes to in-app purchase
 * or navigates to mainScreen, hides the splash and reuses kind 0 to colour the bars. Several kinds
 * share WebViewActions.splashPending as a guard that is cleared before the splash hides.
 */
package app.web.screen

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import app.config.WebViewHost
import app.core.AppGlobals
import app.util.WebUtils
import app.ui.applyBarColors
import app.ui.applyLegacyBarColors
import app.webview.WebViewActions
import com.web2native.R
import org.json.JSONObject

class WebViewEventHandler(private val host: WebViewHost, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { p1 as Configuration
        // A null config or flag counts as false. On API 30 (R) and above, applyBarColors takes the
        // nav colour first and then the status colour. Otherwise applyLegacyBarColors takes the
        // status colour first, then the nav colour, plus true.
        val disableEdgeToEdge = host.getAppConfig()?.disableEdgeToEdge ?: false
        // colours come from the globally registered host, falling back to white
        if (!disableEdgeToEdge && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { val statusBarColor = AppGlobals.host?.getAppConfig()?.statusBarColor ?: "#FFFFFF"; val systemNavColor = AppGlobals.host?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF"; applyBarColors(systemNavColor, statusBarColor, host.parentActivity) } else { val statusBarColor = AppGlobals.host?.getAppConfig()?.statusBarColor ?: "#FFFFFF"; val systemNavColor = AppGlobals.host?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF"; applyLegacyBarColors(host.activity, statusBarColor, systemNavColor, true) }; return Unit }
            1 -> { p1 as Context
        // The splash layout is created once and reused; it fills the screen in purple_200, a
        // plain placeholder for the splash's missing art.
        if (host.splashLayout == null) { host.splashLayout = RelativeLayout(p1).apply { id = View.generateViewId(); layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT); setBackgroundColor(p1.getColor(R.color.purple_200)) } }; return host.splashLayout!! }
            2 -> { p1 as Context
        // Returns host.rootLayout as it is; the Context is only type-checked.
        return host.rootLayout }
            3 -> { p1 as Configuration
        // Any configuration change refreshes the layout through WebViewActions.
        WebViewActions.refreshLayout(host) }
            // Hides the splash only when three conditions hold: the progress has reached
            // splashHidePercent (with 80.0, a progress of 80 passes and 79 does not), the top
            // back-stack route is splashScreen, and splashPending is still set. It then removes
            // parentActivity's live-data observers, so later progress values stop arriving here. A
            // null threshold throws.
            4 -> { val progress = p1 as Int
        if (progress.toDouble() >= host.getAppConfig().splashHidePercent!!) { if (host.sessionStore?.backStack?.peek()?.destination?.route == "splashScreen") { if (WebViewActions.splashPending) { WebViewActions.splashPending = false; WebViewActions.hideSplash(host); host.liveDataHolder?.liveData?.removeObservers(host.parentActivity) } } }
        }
            5 -> { p1 as Configuration
        // While the host is disabled, a configuration change hides the dialog.
        if (!host.isEnabled) { host.dialogHandler.setVisible(false) } }
            // Runs only at progress 100 with enableMediaService true. The script hooks onplay and
            // onpause on every video and audio element and rescans on each document click, so
            // elements added later are hooked after a click.
            6 -> { if (p1 as Int? == 100) {
        if (host.getAppConfig().enableMediaService == true) { host.webView.evaluateJavascript("var mediaElement;mediaCheck();document.onclick = function(){    mediaCheck();};function mediaCheck(){    for(var i = 0; i < document.getElementsByTagName('video').length; i++){        var media = document.getElementsByTagName('video')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }    for(var i = 0; i < document.getElementsByTagName('audio').length; i++){        var media = document.getElementsByTagName('audio')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }}", null) } } }
            // A non-null url is stored as host.targetUrl before it loads, and null is ignored.
            7 -> { p1 as String?
        if (p1 != null) { host.targetUrl = p1; host.webView?.loadUrl(p1) } }
            // Non-null JSON messages go to jsBridge, and nothing happens when jsBridge is null.
            8 -> { p1 as JSONObject?
        if (p1 != null) { host.jsBridge?.handleMessage(p1) } }
            // Online, a new url loads when checkUrl passes; then the flow goes to in-app purchase
            // or to mainScreen, which takes the splash away and gives the bars the configured
            // colours (kind 0).
            9 -> { val url = p1 as String?
        // reading the lateinit property fails fast when it was never set
        if (host.appBridge.isOnline()) { if (url != null && url != host.webView?.url) { if (WebUtils.checkUrl(host, url)) { host.webView?.loadUrl(url) } }; if (WebUtils.hasInAppPurchase(host)) { host.inAppPurchaseUtil } else { host.sessionStore?.navigate("mainScreen"); WebViewActions.splashPending = false; host.splashLayout?.visibility = View.GONE; WebViewEventHandler(host, 0).invoke(host.activity.resources.configuration) } } }
            else -> { p1 as String?
        if (host.appBridge.isOnline() && !host.appBridge.isMonitoring) { host.appBridge.startMonitoring() }; return Unit }
        }
        // Kinds 3 to 9 end here and return Unit, while kinds 1 and 2 return their layouts instead.
        return Unit
    }
}
