// Stand-in for a minified kotlinx.serialization class (Json).
package L7

/** A JSON format instance. */
class c_2 {
    @JvmField val a: Any? = null
}
