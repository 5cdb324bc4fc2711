// Stand-in for a minified kotlinx.serialization class (JsonBuilder).
package L7

/** A JSON configuration builder. */
class h {
    @JvmField var b = false
}
