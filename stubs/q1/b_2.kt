// Stand-in for a minified font callback (androidx core's FontCallback).
package q1

/** Receives a loaded typeface. */
fun interface b_2 {
    fun i(typeface: android.graphics.Typeface)
}
