// Stand-in for a minified action type (run on a dialog's positive button).
package g

/** An action taking one string. */
fun interface g_2 {
    fun t(value: String)
}
