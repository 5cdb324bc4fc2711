package app.web.screen

import app.config.NoInternetData
import app.config.WebViewHost
import app.ui.applyBarColors
import app.ui.applyLegacyBarColors

import android.os.Build

import androidx.lifecycle.Observer

/**
 * The window changes below must run on the main thread.
 */
suspend fun WebViewHost.NoInternetBarColors(config: NoInternetData){
    // The background color is used for both bars.
    val bgColor = config.bgColor
    // The newer bar color call needs API 30 or higher and disableEdgeToEdge not true.
    if (appConfig.disableEdgeToEdge != true &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    ) {

        // bgColor!! throws when the config has no background colour; both bars get that colour.
        applyBarColors(
            bgColor!!,
            bgColor,
            parentActivity,
        )
        // The observer reapplies the same color style when dataStore emits, matching the branch
        // taken here.
        webChromeHandler?.dataStore?.observe(
            parentActivity,
            Observer(ConfigChangeAction(config, this@NoInternetBarColors))
        )
    } else {

        // The legacy call takes status before nav, the reverse of applyBarColors.
        applyLegacyBarColors(
            activity,
            bgColor!!,
            bgColor,
            true
        )
        // Each observer stays registered for as long as parentActivity's lifecycle.
        webChromeHandler?.dataStore?.observe(
            parentActivity,
            Observer(ConfigChangeAction(this@NoInternetBarColors, config))
        )
    }

}
