// Stand-in for a minified emoji2 class (a load callback over an executor).
package I1

import java.util.concurrent.ThreadPoolExecutor

/** A load callback over an executor. */
class n_2(val callback: R3.a_2, val executor: ThreadPoolExecutor)
