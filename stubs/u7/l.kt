// Stand-in for a minified Kotlin stdlib class (StringsKt).
package u7

/** String helpers. */
object l {
    @JvmStatic fun B0(text: String): CharSequence = text.trim()
}
