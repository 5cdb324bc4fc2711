package app.core

import android.graphics.Canvas
import T.Scope
import T.Theme
import b0.Bounds

/**
 * Base class with two integer offsets that default to 0.
 * Its string form is the simple name of the concrete class.
 */
abstract class Anchor(
    val offsetX: Int = 0,
    val offsetY: Int = 0
) {
    abstract fun render(canvas: Canvas, theme: Theme, scope: Scope, bounds: Bounds)
    
    /**
     * Anonymous classes have no simple name, so they print as an empty string.
     */
    final override fun toString(): String = this::class.simpleName ?: ""
}
