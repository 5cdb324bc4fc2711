// Stand-in for a minified Kotlin stdlib class (EmptyMap).
package X6

/** The shared empty map. */
object u_2 {
    @JvmField val i: Map<Any?, Any?> = emptyMap()
}
