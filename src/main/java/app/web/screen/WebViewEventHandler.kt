package app.web.screen

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import app.config.WebViewHost
import app.core.AppGlobals
import app.util.PrintSizes
import app.util.StatusBarUtils
import app.webview.WebViewActions
import com.web2native.R
import org.json.JSONObject

/**
 * kind picks the callback; p1 is cast to the type that kind expects, and a mismatch throws.
 */
class WebViewEventHandler(private val host: WebViewHost, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { p1 as Configuration
        val j = host
        // With edge-to-edge on API 30 and above the system bar colours are set, otherwise colours
        // are set on the activity; the colours come from AppGlobals.host, not from this host.
        val disableEdgeToEdge = j.getAppConfig()?.disableEdgeToEdge ?: false
        // colours come from the globally registered host, falling back to white
        if (!disableEdgeToEdge && Build.VERSION.SDK_INT >= 30) { val statusBarColor = AppGlobals.host?.getAppConfig()?.statusBarColor ?: "#FFFFFF"; val systemNavColor = AppGlobals.host?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF"; StatusBarUtils.setBarColors(systemNavColor, statusBarColor, j.parentActivity) } else { val statusBarColor = AppGlobals.host?.getAppConfig()?.statusBarColor ?: "#FFFFFF"; val systemNavColor = AppGlobals.host?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF"; StatusBarUtils.setBarColorsForActivity(j.activity, statusBarColor, systemNavColor, true) }; return Unit }
            1 -> { p1 as Context
        val j = host
        // The splash layout is created once and reused; it fills the screen in purple_200, a
        // plain placeholder for the splash's missing art.
        if (j.splashLayout == null) { j.splashLayout = RelativeLayout(p1).apply { id = View.generateViewId(); layoutParams = RelativeLayout.LayoutParams(-1, -1); setBackgroundColor(p1.getColor(R.color.purple_200)) } }; return j.splashLayout!! }
            2 -> { p1 as Context
        return host.rootLayout!! }
            3 -> { p1 as Configuration
        WebViewActions.refreshLayout(host) }
            4 -> { val progress = p1 as Int
        val j = host
        // The splash hides only at the threshold and while splashScreen is on top of the back
        // stack; the observers are then removed so later progress does nothing.
        if (progress.toDouble() >= j.getAppConfig()!!.splashHidePercent!!.toDouble()) { if (j.sessionStore?.backStack?.peek()?.destination?.route == "splashScreen") { if (WebViewActions.splashPending) { WebViewActions.splashPending = false; WebViewActions.hideSplash(j); j.liveDataHolder?.liveData?.removeObservers(j.parentActivity) } } }
        }
            5 -> { p1 as Configuration
        if (!host.isEnabled) { host.dialogHandler.setVisible(false) } }
            // Media hooks are injected only when loading reaches 100; they record the last video
            // or audio element that played or paused and rescan on every click.
            6 -> { if (p1 as Int? == 100) { val j = host
        if (j.getAppConfig()?.enableMediaService == true && j.webView != null) { j.webView!!.evaluateJavascript("var mediaElement;mediaCheck();document.onclick = function(){    mediaCheck();};function mediaCheck(){    for(var i = 0; i < document.getElementsByTagName('video').length; i++){        var media = document.getElementsByTagName('video')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }    for(var i = 0; i < document.getElementsByTagName('audio').length; i++){        var media = document.getElementsByTagName('audio')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }}", null) } } }
            7 -> { p1 as String?
        if (p1 != null) { host.targetUrl = p1; host.webView?.loadUrl(p1) } }
            8 -> { p1 as JSONObject?
        if (p1 != null) { host.jsBridge?.handleMessage(p1) } }
            // Online, a new url loads when checkUrl passes; then the flow goes to in-app purchase
            // or to mainScreen, which takes the splash away and gives the bars the configured
            // colours (kind 0).
            9 -> { val url = p1 as String?
        val j = host
        // reading the lateinit property fails fast when it was never set
        if (j.appBridge.isOnline()) { if (url != null && url != j.webView?.url) { if (PrintSizes.checkUrl(j, url)) { j.webView?.loadUrl(url) } }; if (PrintSizes.hasInAppPurchase(j)) { j.inAppPurchaseUtil } else { j.sessionStore?.navigate("mainScreen"); WebViewActions.splashPending = false; j.splashLayout?.visibility = View.GONE; WebViewEventHandler(j, 0).invoke(j.activity.resources.configuration) } } }
            else -> { p1 as String?
        val j = host
        // Monitoring starts only once while online, since it is skipped when isMonitoring is
        // already set.
        if (j.appBridge.isOnline() && !j.appBridge.isMonitoring) { j.appBridge.startMonitoring() }; return Unit }
        }
        return Unit
    }
}
