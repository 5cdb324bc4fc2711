// Stand-in for a minified library class (takes a y7.d_2).
package x7

/** Takes a y7.d_2. */
fun interface g_2 {
    fun C(value: y7.d_2)
}
