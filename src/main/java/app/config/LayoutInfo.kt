package app.config

import android.graphics.Rect

/** Insets of the screen that the page's layout has to keep clear of. */
class LayoutInfo {
    /** The system bars and keyboard at the bottom, as MainActivity last saw them. */
    val bottomInset = Rect()
}
