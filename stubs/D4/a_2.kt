// Stand-in for a minified emoji2 class (a font provider look-up).
package D4

/** A font provider holding [b]. */
class a_2(@JvmField val b: Any?) {
    companion object {
        @JvmStatic fun u(context: Any?): a_2? = null
    }
}
