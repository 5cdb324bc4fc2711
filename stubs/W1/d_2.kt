// Stand-in for a minified navigation class (NavBackStackEntry).
package W1

/** A back-stack entry on destination [j]. */
class d_2(@JvmField val j: p_2) {
    @JvmField var n: Any? = null
}
