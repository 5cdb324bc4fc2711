// Stand-in for a minified library class (holds a value).
package c8

/** Holds a value. */
class g_2 {
    @JvmField var a: Any? = null
}
