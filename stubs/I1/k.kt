// Stand-in for a minified emoji2 class (a metadata loader).
package I1

/** A metadata loader. */
open class k {
    open fun a(callback: n_2) {}
}
