/*
 * Reads a height string from the web view. If the bottom bar height plus the bottom inset exceeds
 * 500, it scrolls the visible web view by the initial scroll value, provided the two scroll states
 * differ.
 */
package app.web.screen

import app.config.WebViewHost

import android.view.View
import android.webkit.ValueCallback

import androidx.compose.runtime.MutableState

internal class ScrollAdjustCallback(
    state: WebViewHost,
    initialScroll: MutableState<Int>,
    currentScroll: MutableState<Int>
) : ValueCallback<String> {
    val state: WebViewHost = state
    val initialScroll: MutableState<Int> = initialScroll
    val currentScroll: MutableState<Int> =  currentScroll

    override fun onReceiveValue(result: String?) {
        val heightString = result!!
        // Unparsable text becomes -1, which skips the inset and fails the 500 check. For example,
        // "480" with a 30 inset gives 510 and scrolls.
        val bottomBarHeight = heightString.toFloatOrNull() ?: -1f
        val adjustedHeight = if (bottomBarHeight > 0) {
            bottomBarHeight + state.layoutInfo.bottomInset.height()
        } else bottomBarHeight
        if (adjustedHeight > 500) {
            if (initialScroll.value != currentScroll.value && state.webView.visibility == View.VISIBLE)
                state.webView.scrollBy(0, initialScroll.value)
        }
    }
}
