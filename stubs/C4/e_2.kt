// Stand-in for a minified library class (a static helper).
package C4

/** A static helper. */
object e_2 {
    @JvmStatic fun f(value: Any?): Any? = null
}
