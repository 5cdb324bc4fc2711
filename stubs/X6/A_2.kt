// Stand-in for a minified Kotlin stdlib class (MapsKt).
package X6

/** Map helpers. */
object A_2 {
    @JvmStatic fun <K, V> b0(key: K, map: Map<K, V>): V = map.getValue(key)
}
