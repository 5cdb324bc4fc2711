package app.geometry

/**
 * Size made of a [width] and a [height] [Dimension].
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        /**
         * JvmField exposes ZERO as a plain static field to Java callers.
         */
        @JvmField
        val ZERO = Size(PixelDimension.ZERO, PixelDimension.ZERO)
    }
}
