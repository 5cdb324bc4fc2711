package app.print

import android.print.PrintAttributes

/** Paper sizes by their PrintAttributes.MediaSize name ("ISO_A4", "NA_LETTER", ...). */
object PrintSizes {
    /** An unknown name gives ISO_A4. */
    fun fromName(name: String): PrintAttributes.MediaSize =
        runCatching { PrintAttributes.MediaSize::class.java.getField(name).get(null) as PrintAttributes.MediaSize }
            .getOrDefault(PrintAttributes.MediaSize.ISO_A4)
}
