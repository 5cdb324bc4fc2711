/*
 * Sets up the app's one screen: the config shipped in the assets is decoded into a WebViewHost,
 * which holds the WebView, the page bridge and the shared state, and that host is stored in
 * dataObject and AppGlobals. onCreate registers observers that route the chrome handler's change
 * store and the host's live data to WebViewEventHandler by kind, then loads the site or marks the
 * app offline. Lifecycle callbacks, new intents, back presses and volume keys are all forwarded to
 * the host's helpers, so dataObject must be set before any of them runs.
 */
package com.web2native

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.config.BluetoothAdapterAction
import app.config.KeyEventDispatcher
import app.config.ObserverAdapter
import app.config.SystemBarsController
import app.config.WebChromeHandler
import app.config.WebViewHost
import app.core.AppGlobals
import app.state.ScrollState
import app.web.screen.DelayedRetry
import app.web.screen.ExitHandler
import app.web.screen.NoInternetBarColors
import app.web.screen.NoInternetScreen
import app.web.screen.ProgressWatcher
import app.web.screen.ViewStateCallback
import app.web.screen.WebViewEventHandler
import app.web.screen.WebViewSetup
import app.webview.WebViewActions
import app.webview.WebViewResultCallback
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Starts the app: reads the shipped config, builds the host and hands it each event. */
class MainActivity : ComponentActivity() {
    /**
     * Set in onCreate and read by every later callback; it is a public var, so it can be replaced,
     * as LinksTest does before resuming.
     */
    lateinit var dataObject: WebViewHost
    val webView: WebView? get() = dataObject.webView
    private lateinit var keyEvents: KeyEventDispatcher
    /** True between a first back press at home and its reset. */
    private val exitState = ScrollState(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoding throws if the asset is missing or its JSON does not fit AppConfig; keys it
        // leaves out take AppConfig's defaults.
        val config = Json.decodeFromString<AppConfig>(assets.open(CONFIG_FILE).bufferedReader().use { it.readText() })
        // WebViewActions is an object that outlives the activity, so a value left over from an
        // earlier activity is put back here.
        WebViewActions.splashPending = true
        val host = WebViewHost(this, this, config)
        dataObject = host
        AppGlobals.host = host
        host.savedState = savedInstanceState
        // A URL the app was opened with is kept for later; WebViewActions.hideSplash hands it to
        // handler 9 once the splash goes.
        host.pendingUrl = intent?.dataString
        host.webChromeHandler = WebChromeHandler()
        host.autoLaunchUtil = AppAutoLaunchUtil(this)
        // Only from API 30, where the window has an insets controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) host.systemBarsController = SystemBarsController(window)
        if (config.connectData?.connectConfig?.enabled == true) host.connectHandler = OrufyConnectHandlerUtil(host.jsInterface)
        // A page sees window.NativeBridge only if it loads after this call, which is why this
        // comes before the first loadUrl below.
        host.webView.addJavascriptInterface(host.jsInterface, BRIDGE_NAME)
        keyEvents = KeyEventDispatcher(host).apply { enabled = config.enableVolumeEventCallback == true }
        // Throws if the chrome handler has no data store; the observers below are bound to this
        // activity's lifecycle.
        val changes = host.webChromeHandler!!.dataStore!!
        // Kinds 0, 3 and 5 each get their own WebViewEventHandler; kind 4 goes instead to
        // ViewStateCallback with exitState, the same state that back() hands to ExitHandler at
        // home.
        for (kind in listOf(0, 3, 5)) changes.observe(this, ObserverAdapter(kind, WebViewEventHandler(host, kind)))
        changes.observe(this, ObserverAdapter(4, ViewStateCallback(exitState, 4)))
        host.liveDataHolder.liveData.observe(this, ObserverAdapter(6, WebViewEventHandler(host, 6)))
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
            // getInsets over both types gives, per side, the larger of the bars and the keyboard;
            // only the bottom is kept, and ScrollAdjustCallback reads it (KeysAndLayoutTest sets
            // it to 40).
            host.layoutInfo.bottomInset.set(0, 0, 0, bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        setContent { Screen(host) }
        // When offline, the URL is not loaded: setting networkAvailable to false makes Screen show
        // the no-internet screen, and appBridge starts monitoring.
        if (host.appBridge.isOnline()) {
            host.webView.loadUrl(host.targetUrl)
        } else {
            host.viewState.networkAvailable.value = false
            host.appBridge.startMonitoring()
        }
        if (config.APP_AUTO_LAUNCH != null) host.autoLaunchUtil?.requestOverlayPermission()
        if (config.BLUETOOTH?.data?.enabled == true) BluetoothAdapterAction(host, 0).invoke()
        // Both coroutines run in lifecycleScope and are cancelled when the activity is destroyed;
        // DelayedRetry starts only when splashTiming is set.
        lifecycleScope.launch { ProgressWatcher(host).run() }
        config.splashTiming?.let { lifecycleScope.launch { DelayedRetry(it.toLong(), this@MainActivity, host).run() } }
        // Registered with this activity as owner, so the callback is active only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = back()
        })
    }

    /** Back goes through the WebView's history and the screen stack first, then exits from home. */
    private fun back() {
        val host = dataObject
        // While there is page history, or more than one screen on backStack, ExitHandler 0 gets a
        // state wrapping the WebView; otherwise ExitHandler 4 gets exitState for the double press.
        if (host.webView.canGoBack() || host.sessionStore.backStack.size > 1) {
            ExitHandler(host, ScrollState(host.webView), 0).invoke()
        } else {
            ExitHandler(host, exitState, 4).invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        val host = dataObject
        // WebViewSetup runs again on every resume; LinksTest checks that two resumes still pass a
        // finished page to PurchaseService only once.
        lifecycleScope.launch { host.WebViewSetup() }
        WebViewEventHandler(host, -1).invoke(null)
        if (host.appConfig.addCallbackOnAppResume == true) {
            // This only asks whether the page defines appResumeCallback; evaluateJavascript hands
            // WebViewResultCallback 0 the answer as a JSON string such as "true".
            host.webView.evaluateJavascript("typeof window.appResumeCallback === 'function'", WebViewResultCallback(0, host))
        }
    }

    override fun onStop() {
        super.onStop()
        app.config.ProcessCheckTask(this, 0).run()
        // onStop has no outState of its own, so the WebView's state is saved into a fresh Bundle
        // and passed to WebTaskRunner.
        app.config.WebTaskRunner(0, this, Bundle().also { dataObject.webView.saveState(it) }).run()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle comes back to onCreate, which stores it as host.savedState.
        dataObject.webView.saveState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dataObject.webChromeHandler?.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A URL that reaches the running activity goes to handler 7; LinksTest shows it loads in
        // the WebView and becomes targetUrl.
        WebViewEventHandler(dataObject, 7).invoke(intent.dataString)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val volume = event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        // Other keys, and volume keys when the callback is off, take the normal path. A volume key
        // otherwise returns true, so the system does not change the volume, and both of its edges
        // reach the page: one volume-up press gives evaluateKeyHandler(24, "down") and then (24,
        // "up").
        if (!keyEvents.enabled || !volume) return super.dispatchKeyEvent(event)
        keyEvents.evaluateKeyHandler(event.keyCode, if (event.action == KeyEvent.ACTION_DOWN) "down" else "up")
        return true
    }

    companion object {
        /** The config shipped in the assets. */
        const val CONFIG_FILE = "appConfig.json"
        /** The name under which the page reaches the bridge: window.NativeBridge.postMessage(json). */
        const val BRIDGE_NAME = "NativeBridge"
    }
}

/** The site with its splash over it, and the no-internet screen while offline until back closes it. */
@Composable
private fun Screen(host: WebViewHost) {
    Box(Modifier.fillMaxSize()) {
        // Each factory runs once to build its view; the second view is drawn over the first.
        AndroidView(factory = { WebViewEventHandler(host, 2).invoke(it) as View })
        AndroidView(factory = { WebViewEventHandler(host, 1).invoke(it) as View })
        val noInternet = host.appConfig.noInternetData
        // Shown only while offline, and only when the config has a no-internet section.
        if (!host.viewState.networkAvailable.value && noInternet != null) {
            // Keyed on noInternet, so the bar colours are set once each time this branch enters
            // composition.
            LaunchedEffect(noInternet) { host.NoInternetBarColors(noInternet) }
            val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            // This remembered state lives only inside this branch. Closing the screen with back
            // keeps it hidden while the app stays offline, but going online and then offline again
            // starts a fresh true, and the screen returns.
            val shown = remember { mutableStateOf(true) }
            if (shown.value) host.NoInternetScreen(noInternet, landscape, { ExitHandler(host, ScrollState(host.permissionHandler), 1).invoke() }, shown)
        }
    }
}
