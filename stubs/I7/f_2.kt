// Stand-in for a minified kotlinx.serialization class (SerialDescriptor).
package I7

/** A serial descriptor. */
interface f_2 {
    fun c(): Any?
    fun d(): Int
    fun e(index: Int): String
    fun h(index: Int): Iterable<Any?>
}
