// Stand-in for a minified dependency-injection class (a map helper).
package W7

/** A map helper. */
object l {
    @JvmStatic fun D(pair: Pair<*, *>): Any? = null
}
