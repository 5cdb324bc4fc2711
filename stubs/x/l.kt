// Stand-in for a minified Compose animation type (AnimatedContentTransitionScope).
package x

/** A transition scope. */
interface l {
    fun b(): Any?
}
