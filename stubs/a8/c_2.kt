// Stand-in for a minified library class (a LongSparseArray helper).
package a8

import android.util.LongSparseArray

/** A LongSparseArray helper. */
object c_2 {
    @JvmStatic fun r(owner: i0.c_2, array: LongSparseArray<*>) {}
}
