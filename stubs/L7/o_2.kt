// Stand-in for a minified kotlinx.serialization class (a deferred descriptor).
package L7

/** A descriptor built later by [deferred]. */
class o_2(val deferred: Function<*>)
