// Stand-in for a minified Kotlin stdlib class (MapsKt).
package X6

/** Map helpers. */
object B_2 {
    @JvmStatic fun <K, V> a0(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
