/*
 * Draws the full-screen no-internet view in Compose. It is a column in the configured background
 * color holding a header, the items of the first configured page and the configured action
 * buttons. When the download manager config both shows and enables its button, one extra download
 * button is added. While the screen is composed, back presses go to onNoInternetScreenBack with
 * showState.
 */
package app.web.screen

import app.config.ActionItem
import app.config.NoInternetData
import app.config.WebViewHost
import app.widgets.ActionButtons

import android.graphics.Color

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
internal fun WebViewHost.NoInternetScreen(
    configData: NoInternetData,
    isLandscapeMode: Boolean,
    onItemClick: (ActionItem) -> Unit,
    showState: MutableState<Boolean>
) {
    // bgColor must be a string that parseColor accepts, and HeaderBar asserts that it is non-null.
    val bgColor = configData.bgColor
    val fillModifier = Modifier.fillMaxSize()
    Column(
        modifier = screenPadding(
            fillModifier.background(ComposeColor(Color.parseColor(bgColor)))
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderBar(color = bgColor!!)
        // weight(1f) gives the item list the height left over after the header and the buttons.
        Column(modifier = fillModifier.weight(1f)) {
            val sections = configData.pages
            // Only the first page is shown. With no pages or null items the list is empty and
            // columns is null.
            ItemList(
                sections?.firstOrNull()?.items?.filterNotNull() ?: emptyList(),
                sections?.firstOrNull()?.columns
            )
        }
        // No bottom space when the download button is shown
        val bottomPadding = if (appConfig.DOWNLOAD_MANAGER?.data?.showButton == true) 0 else 50
        Box(
            modifier = Modifier.padding(bottom = bottomPadding.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Null entries are dropped, and a null list draws no buttons.
            val buttons = configData.actionButtons?.filterNotNull()
            if (buttons != null) {
                ActionButtons(buttons, onItemClick)
            }
        }
        if (appConfig.DOWNLOAD_MANAGER?.data?.showButton == true &&
            appConfig.DOWNLOAD_MANAGER?.data?.enabled == true
        ) {
            val button = appConfig.DOWNLOAD_MANAGER?.data
            // Corner radius is clamped to 0..15 and width percent to 0..100, and a missing value
            // becomes 0. For example, a width of 120 becomes 100.
            val item = ActionItem(
                button?.text,
                (button?.cornerRadius ?: 0).coerceIn(0, 15),
                button?.color,
                (button?.widthPercent ?: 0).coerceIn(0, 100),
                button?.textColor,
                button?.iconUrl,
                "w2n://download-screen?title=${button?.title}&titleBarBgColor=${button?.titleBarBgColor}&titleBarContentColor=${button?.titleBarContentColor}"
            )
            Box(
                modifier = Modifier.padding(bottom = (if (isLandscapeMode) 50 else 25).dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // remember keeps one lambda across recompositions while the keys stay equal.
                val onClick: (ActionItem) -> Unit =
                    remember(item, this@NoInternetScreen) { { openActionItem(item) } }
                ActionButtons(listOf(item), onClick)
            }
        }
    }
    val onBack: () -> Unit = remember(this) { { onNoInternetScreenBack(showState) } }
    // While the screen shows, back closes it before other handlers see the press.
    BackHandler(true, onBack)
}
