// Stand-in for a minified datatransport class (DefaultScheduler).
package y3

import java.util.logging.Logger

/** A scheduler with backend registry [c] and guard [e]. */
class a_2(@JvmField val c: Registry, @JvmField val e: Any?) {
    /** Finds a backend by name. */
    fun interface Registry {
        fun a(name: String): Any?
    }

    companion object {
        @JvmField val f: Logger = Logger.getLogger("DefaultScheduler")
    }
}
