// Stand-in for a minified emoji2 class (a font metadata loader with lock and executor).
package I1

import java.util.concurrent.Executor

/** A font metadata loader. */
class t_2 : k() {
    @JvmField val d = Any()
    @JvmField var f: Executor? = null
}
