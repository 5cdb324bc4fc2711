// Stand-in for a minified navigation class (NavGraph).
package W1

/** A graph of destinations. */
class r_2 : p_2() {
    @JvmField val n = GraphImpl()

    /** The graph's start destination and look-up. */
    class GraphImpl {
        @JvmField var b = 0
        fun n(id: Int): p_2? = null
    }
}
