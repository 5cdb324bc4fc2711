// Stand-in for a minified Kotlin stdlib class (CollectionsKt).
package X6

/** Collection helpers. */
object l {
    @JvmStatic fun <T> f0(collection: Iterable<T>): T = collection.first()
}
