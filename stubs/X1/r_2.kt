// Stand-in for a minified navigation-compose class (ComposeNavigator).
package X1

/** A navigator. */
open class r_2 {
    open fun e(entry: W1.d_2, savedState: Boolean) {}
}
