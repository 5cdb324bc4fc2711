package app.geometry

/** A length on screen. */
interface Dimension

/** A length in pixels. */
data class PixelDimension(val pixels: Int) : Dimension {
    companion object {
        @JvmField
        val ZERO = PixelDimension(0)
    }
}
