/*
 * Reapplies the no-internet background color to both system bars each time a configuration
 * arrives. The constructor order picks the path: (host, data) uses the legacy call with the host
 * activity, and (data, host) uses the newer call with the parent activity.
 */
package app.web.screen

import app.config.NoInternetData
import app.config.WebViewHost
import app.ui.applyBarColors
import app.ui.applyLegacyBarColors

import android.content.res.Configuration

internal class ConfigChangeAction private constructor(
    private val type: Int,
    private val configData: NoInternetData,
    private val state: WebViewHost
) : (Configuration) -> Unit {

    constructor(state: WebViewHost, configData: NoInternetData) : this(1, configData, state)

    constructor(configData: NoInternetData, state: WebViewHost) : this(0, configData, state)

    override fun invoke(newConfig: Configuration) {
        when (this.type) {
            1 -> {
                val activity = state.activity
                // A null bgColor throws here.
                val color = configData.bgColor!!
                applyLegacyBarColors(activity, color, color, true)
            }

            else -> {
                val color = configData.bgColor!!
                applyBarColors(color, color, state.parentActivity)
            }
        }
    }
}
