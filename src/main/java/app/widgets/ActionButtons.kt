/*
 * Draws a centred column of tappable buttons from a list of items, each sized, shaped and coloured
 * by its own fields, and hands the tapped item back to the caller.
 */
package app.widgets

import app.config.ActionItem

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * One button per item, stacked: its colour, corner radius in dp and width as a percent of the
 * available width; it shows its text (its url when there is none).
 */
@Composable
fun ActionButtons(items: List<ActionItem>, onClick: (ActionItem) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        items.forEach { item ->
            val shape = RoundedCornerShape(item.cornerRadius.dp)
            // Color.parseColor throws on a string it cannot parse; an item with no colour gets a
            // transparent button.
            val color = item.color?.let { ComposeColor(Color.parseColor(it)) } ?: ComposeColor.Transparent
            val textColor = item.textColor?.let { ComposeColor(Color.parseColor(it)) }
            // Order matters: the 8 dp padding stays outside the clip, then clip, background and
            // clickable keep the fill and the touch ripple inside the rounded shape, and the 12 dp
            // padding spaces the text; a widthPercent of 60 gives 0.6 of the available width.
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(item.widthPercent / 100f)
                    .clip(shape)
                    .background(color, shape)
                    .clickable { onClick(item) }
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Text falls back to the url and then to an empty string, so an item with neither
                // still draws an empty button; without a text colour the style leaves the colour
                // unspecified.
                BasicText(item.text ?: item.url ?: "", style = TextStyle(color = textColor ?: ComposeColor.Unspecified))
            }
        }
    }
}
