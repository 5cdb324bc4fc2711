// Stand-in for a minified navigation class (NavDestination).
package W1

/** A destination with parent [k_2] and id/route [j]. */
open class p_2 {
    @JvmField var k_2: r_2? = null
    @JvmField val j = Impl()

    /** The destination's id and route. */
    class Impl {
        @JvmField var a = 0
        @JvmField var e: String? = null
    }
}
