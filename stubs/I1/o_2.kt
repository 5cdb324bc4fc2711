// Stand-in for a minified emoji2 class (a font loader with its context).
package I1

/** A font loader. */
class o_2 {
    @JvmField var a: Any? = null
}
