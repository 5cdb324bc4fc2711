// Stand-in for a minified Compose animation class (tween).
package y

/** Animation specs. */
object d_2 {
    @JvmStatic fun p(durationMillis: Int, flags: Int, easing: Any?): Any? = null
}
