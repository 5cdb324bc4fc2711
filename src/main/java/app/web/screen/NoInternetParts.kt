/*
 * Holds the no-internet screen's building blocks: a padding modifier, a coloured header, a grid of
 * config elements, and handlers for a button tap and the back press. Colours are config strings
 * passed to Color.parseColor, which throws on a malformed value.
 */
package app.web.screen

import app.config.ActionItem
import app.config.Element
import app.config.WebViewHost

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor

// The no-internet screen's parts, called from NoInternetScreen.

/** Keeps the screen's content clear of the system bars. */
fun WebViewHost.screenPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

/** A full-width bar in the given colour. */
@Composable
fun HeaderBar(color: String) {
    Box(Modifier.fillMaxWidth().height(56.dp).background(ComposeColor(Color.parseColor(color))))
}

/** Lays the items out in rows of [columns] (one when unset); an Element shows its value. */
@Composable
fun <T> ItemList(items: List<T>, columns: Int?) {
    Column(Modifier.fillMaxWidth()) {
        // chunked splits the list into rows. Example: 5 items with columns 2 give rows of 2, 2 and
        // 1. A columns of zero or less makes chunked throw.
        items.chunked(columns ?: 1).forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                // Each cell gets an equal share of its row, so the cells of a short last row are
                // wider.
                row.forEach { item ->
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        if (item is Element) {
                            // A null textColor leaves the colour Unspecified, so the text keeps
                            // the default style colour.
                            val color = item.textColor?.let { ComposeColor(Color.parseColor(it)) }
                            BasicText(item.value ?: "", style = TextStyle(color = color ?: ComposeColor.Unspecified))
                        }
                    }
                }
            }
        }
    }
}

fun WebViewHost.openActionItem(item: ActionItem) {
    // A button with no url does nothing.
    item.url?.let { webView?.loadUrl(it) }
}

fun WebViewHost.onNoInternetScreenBack(state: MutableState<Boolean>) {
    state.value = false
}
