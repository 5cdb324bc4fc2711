// Stand-in for a minified kotlinx.serialization class (SerialKind).
package I7

/** A serial kind. */
class h {
    companion object {
        @JvmField val r = h()
    }
}
