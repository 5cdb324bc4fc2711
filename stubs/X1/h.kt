// Stand-in for a minified navigation-compose class (ComposeNavigator.Destination).
package X1

/** A composable destination. */
class h : W1.p_2()
