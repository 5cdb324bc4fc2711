// Stand-in for a minified Compose animation class (fadeIn/fadeOut).
package x

/** Enter and exit transitions. */
object z_2 {
    @JvmStatic fun a(spec: Any?): Any? = null
    @JvmStatic fun b(spec: Any?): Any? = null
}
