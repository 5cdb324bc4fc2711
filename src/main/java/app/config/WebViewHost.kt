/*
 * Builds a WebView and the helpers around it from one AppConfig kept in a private state flow, and
 * exposes them as shared state that other classes read and change through this host. Construction
 * runs in declaration order: the fields, then a block that colours the system bars, then a block
 * that inflates the layout, applies settings, user agent and cookie rules, and attaches the view
 * and chrome clients. That block also wires the bridge and its launchers and wraps everything in a
 * SplashScreenView exposed as rootLayout. The config flow is never written after construction, so
 * getAppConfig keeps returning the constructor's config.
 */
package app.config

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.applyBarColors
import com.web2native.AppAutoLaunchUtil
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Views and resources come from activity, while the bar colours, AppBridge and the activity-result
 * registration use parentActivity.
 */
class WebViewHost(
    val activity: MainActivity,
    val parentActivity: MainActivity,
    appConfigData: AppConfig,
) {
    private lateinit var uiState: MutableFlag
    var currentPage: String? = null
    var pendingUrl: String? = null
    var pageChangesViewModel: PageChangesViewModel? = null
    private lateinit var backState: MutableFlag
    private lateinit var forwardState: MutableFlag
    private lateinit var downloadState: MutableFlag
    private lateinit var enabledState: MutableFlag
    var webState: MutableFlag? = null
    var shareHelper: BridgingHelper? = null
    private lateinit var requestState: MutableFlag
    var squarePermissionManager: SquarePermissionManager? = null
    var cameraState: MutableFlag? = null
    var urlState: MutableFlag? = null
    var systemBarsController: SystemBarsController? = null
    var connectHandler: OrufyConnectHandlerUtil? = null
    var paymentHelper: BridgingHelper? = null
    private lateinit var titleState: MutableFlag
    /**
     * Holds the latest vertical scroll offset, written by the scroll listener set up in the init
     * block.
     */
    private var scrollState = MutableFlag()
    var reloadState: MutableFlag? = null
    lateinit var locationManager: LocationManager
    private var hasShownFab = false
    var webChromeHandler: WebChromeHandler? = null
    private var fileChooser: FileChooser? = null
    var loadProgress = 0
    private lateinit var dialogState: MutableFlag
    private lateinit var loadingState: MutableFlag
    var appVersion: String? = null
    private lateinit var errorState: MutableFlag
    private var adsEnabled: Boolean? = null
    var progressState: MutableFlag? = null
    var fcmToken: String? = null
    var savedState: Bundle? = null
    var visibilityState: MutableFlag? = null
    private var authManager: AuthManager? = null
    var refreshState: MutableFlag? = null
    var errorLayout: RelativeLayout? = null
    var offlineUrl: String? = null
    var splashLayout: RelativeLayout? = null
    var autoLaunchUtil: AppAutoLaunchUtil? = null
    private var pendingMessage: Message? = null

    val hostActivity: MainActivity = activity
    /**
     * Source for getAppConfig; it is seeded with the non-null constructor argument and no shown
     * code replaces it.
     */
    private val configState = MutableStateFlow<AppConfig?>(appConfigData)
    var currentIndex = -1
    var initialScreen = "splashScreen"
    var pendingPath = ""
    /**
     * Starts at the config's website link, which must be present when the host is built because
     * the value is unwrapped with !!.
     */
    var targetUrl = getAppConfig()?.websiteLink!!
    val bridgeQueue = BridgeQueue()
    internal var isFirstLoad = true
    var isVisible = true
    var isActive = true
    var isEnabled = true
        get() = field
        set(value) {
            field = value
        }

    init {
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
    }

    // Created on first access only
    private val webViews by lazy { WebViews(this) }
    private var isInitialized = true
    private var enableSplashScreenFlag = true
    var gpsViewEnabled: Boolean = true
    private val requestCodeLocation: Int = 101
    private val requestCodeCamera: Int = 102
    private val requestCodeStorage: Int = 102
    private val requestCodeAudio: Int = 103
    private val resultCodeOk: Int = 200
    private val notificationId = 1003
    private val titleFlow = MutableStateFlow<String?>(null)
    private val errorFlow = MutableStateFlow<String?>(null)
    val jsInterface = JsBridge(this)
    private val progressFlow = MutableStateFlow<String?>(null)
    private val isSplashDone = MutableStateFlow(false)
    val stateStore = StateStore()

    /**
     * Runs before the WebView exists: on Android 11 and later, unless edge-to-edge is disabled, it
     * colours both system bars.
     */
    init {
        with(configState) {
            if (getAppConfig()?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With a full-screen splash, the bar colours come from the config and fall back to
                // white; otherwise both bars use the purple_200 resource colour.
                val statusBarColor = if (getAppConfig()?.splashFullScreen == true) {
                    getAppConfig()?.statusBarColor ?: "#FFFFFF"
                } else {
                    // Masking with 0xFFFFFF drops the alpha byte so exactly six hex digits remain,
                    // for example 0xFF112233 becomes "#112233".
                    String.format("#%06X", 0xFFFFFF and activity.getColor(R.color.purple_200))
                }
                val systemNavBarColor = if (getAppConfig()?.splashFullScreen == true) {
                    getAppConfig()?.systemNavBarColor ?: "#FFFFFF"
                } else {
                    String.format("#%06X", 0xFFFFFF and activity.getColor(R.color.purple_200))
                }
                applyBarColors(
                    systemNavBarColor,
                    statusBarColor,
                    parentActivity,
                    true,
                )
            }
        }
    }

    /**
     * Built before the init block below, so NetworkMonitor receives a host whose webView and later
     * fields are not yet assigned.
     */
    val networkMonitor: NetworkMonitor = NetworkMonitor(this)
    /**
     * This value and the others declared down to permissionHandler are assigned in the following
     * init block.
     */
    val webView: WebView
    lateinit var liveDataHolder: LiveDataHolder
    val appBridge: AppBridge
    private val jsMessageHandler: JsMessageHandler
    private val config: WebViewConfig
    private val downloadHelper: DownloadHelper
    val dialogHandler: DialogHandler
    private var reloadWebsiteContent: Boolean
    val rootLayout: SplashScreenView
    val permissionHandler: PageLoader

    /**
     * The inflated layout is kept in view so it can be added to rootLayout at the end of this
     * block.
     */
    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.webview_layout, null)
        webView = view.findViewById(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            // Only a positive minimum font size is applied; zero or a negative value leaves the
            // WebView default in place.
            if (getAppConfig().minimumFontSize!! > 0) {
                minimumFontSize = getAppConfig().minimumFontSize ?: 0
            }
            javaScriptCanOpenWindowsAutomatically = true
            // When caching is disabled, existing cache, history and form data are wiped before
            // LOAD_NO_CACHE is set; otherwise LOAD_DEFAULT is used.
            if(getAppConfig().disableCaching == true) {
                webView.clearCache(true)
                webView.clearHistory()
                webView.clearFormData()
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            else {
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            //disable text zoom
            if(getAppConfig().disableTextZoom == true)
                // Fixing text zoom at 100 keeps page text at its own size whatever the system font
                // scale is.
                textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            pluginState = WebSettings.PluginState.ON
            mediaPlaybackRequiresUserGesture = false  // Required for autoplay videos
            useWideViewPort = true
            loadWithOverviewMode = true
            // Pinch zoom turns on the built-in zoom but hides the on-screen zoom buttons.
            if (getAppConfig().allowPinchZoom == true) {
                builtInZoomControls = true
                displayZoomControls = false
            }
        }
        // A single holder is shared by the view client and the chrome client and is then published
        // as liveDataHolder.
        val holder = LiveDataHolder()

        webView.webViewClient = WebViewClientImpl(this, holder)
        webView.webChromeClient = WebChromeClientImpl(this, holder)
        liveDataHolder = holder
        // User-agent rules: a missing type or value appends " w2n/Android" to the default;
        // "CUSTOM" (any case) replaces it; "APPEND" adds a space and the value, so "X" gives
        // default + " X"; any other type leaves the default unchanged.
        with(getAppConfig().customUserAgent) {
            when {
                this?.type == null || this.userAgent == null ->
                    webView.settings.userAgentString =
                        webView.settings.userAgentString + " w2n/Android"

                this.type.equals("CUSTOM", ignoreCase = true) -> {
                    webView.settings.userAgentString = this.userAgent
                }

                this.type.equals("APPEND", ignoreCase = true) -> {
                    webView.settings.userAgentString =
                        webView.settings.userAgentString + " " + this.userAgent
                }
            }
        }
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            if (getAppConfig()?.enableCookieUpdate != null) {
                if (getAppConfig()?.enableCookieUpdate == true) {
                    acceptCookie()
                }
            }
        }
        with(webView.settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        with(CookieManager.getInstance()) {
            // Third-party cookies are allowed for this WebView only, since the setting takes the
            // view as an argument.
            setAcceptThirdPartyCookies(webView, true)
        }
        with(webView.settings) {
            javaScriptCanOpenWindowsAutomatically = true
            // When the config leaves enableMultiWindow unset, support for multiple windows is
            // turned on.
            setSupportMultipleWindows(getAppConfig().enableMultiWindow ?: true)

        }
        with(getAppConfig().customUserAgent) {
            Log.e("RazorPayTestLog", "open link in same ${getAppConfig().enableMultiWindow},\n type=  ${this?.type}, value =${this?.userAgent}")
        }

        // Each scroll publishes the new scrollY to scrollState.
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            webView.computeScroll()
            scrollState.value = webView.scrollY
        }
        // AppBridge must be created before WebViewConfig, because the config copies the bridge's
        // four launchers.
        appBridge = AppBridge(parentActivity, this)
        jsMessageHandler = JsMessageHandler()
        config = WebViewConfig().apply {
            host = this@WebViewHost
            activity = hostActivity
            fileChooserLauncher = appBridge.fileChooserLauncher
            cameraLauncher = appBridge.cameraLauncher
            permissionLauncher = appBridge.permissionLauncher
            settingsLauncher = appBridge.settingsLauncher
        }
        downloadHelper = DownloadHelper(this)
        ServiceHelper(this)
        dialogHandler = DialogHandler()
        // True only when the flag is exactly true; null counts as false.
        reloadWebsiteContent = getAppConfig()?.reloadWebsiteContentFlag == true
        // The root fills its parent, receives a generated id and holds the inflated WebView layout
        // as its child.
        rootLayout = SplashScreenView(activity).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
        }.apply {
            addView(view)
        }

        getAppConfig()?.let { appConfig ->
            if (appConfig.IN_APP_UPDATE?.enabled == true) {
                val callback = ResultCallback(2, this)
                parentActivity.registerForActivityResult(
                    ResultContract(8),
                    callback)
            }
        }
        permissionHandler = PageLoader(this, activity, webView)
    }

    /**
     * Unwraps the state flow's value with !!, which holds because the flow starts with the
     * non-null constructor config and is not reassigned.
     */
    fun getAppConfig(): AppConfig {
        return configState.value!!
    }

    /** The config, never null once the host is built. */
    @get:JvmName("appConfigValue")
    val appConfig: AppConfig get() = getAppConfig()
    /** The host itself, for code that reads the host through its state. */
    val state: WebViewHost? get() = this
    /** The bridge the page talks to (the same object as jsInterface). */
    val jsBridge: JsBridge? get() = jsInterface
    /** The connect chat service, under the name the screen code uses. */
    val orufyConnectHandlerUtil: OrufyConnectHandlerUtil? get() = connectHandler
    /** The screen stack. */
    val sessionStore = SessionStore(initialScreen)
    val viewState = ViewState()
    /**
     * Reads and writes go straight through viewState.documentVisible by way of the Compose
     * getValue and setValue delegates.
     */
    var isDocumentVisible by viewState.documentVisible
    /**
     * Reading returns the inverse of documentVisible, while writing is delegated to
     * viewState.setDocumentHidden.
     */
    var isDocumentHidden: Boolean
        get() = !viewState.documentVisible.value
        set(value) = viewState.setDocumentHidden(value)
    val layoutInfo = LayoutInfo()
    /** Set when the app has gone to the background service (WebTaskRunner 0). */
    var isLoaded = false
    /** True when the app is not in the foreground (ProcessCheckTask 0). */
    var isFullscreen = false
    var isRestricted = false
    var socialLoginState: MutableFlag? = null
    var interComm: InterComm? = null
    var browserLaunchAction: BrowserLaunchAction? = null
    val gpsLocationRequest: Any? = null
    /**
     * Returns the same launcher that was handed to WebViewConfig during construction.
     */
    val cameraLauncher get() = appBridge.cameraLauncher
    val apiCallHandler: Any? = null
    val locationHelper: Any? = null
    val inAppPurchaseUtil: Any? = null

    /** Puts back the WebView state saved before the activity was recreated. */
    fun restoreWebViewOnResume() {
        // The saved bundle is applied once and then cleared, so a later resume does not restore
        // stale state a second time.
        savedState?.let { webView.restoreState(it) }
        savedState = null
    }

    fun finishSetup() {
        isInitialized = true
    }

    /** The chrome handler's configuration changed: lay the screen out again. */
    fun onObserved() {
        // Asks the root view to measure and lay out again on the next layout pass.
        rootLayout.requestLayout()
    }

    /** Runs two seconds after setup when app events are enabled: logs the app activation. */
    fun onDelayed() {
        // Only writes an info log line containing the current target URL.
        Log.i("WebViewHost", "app activated: $targetUrl")
    }
}
