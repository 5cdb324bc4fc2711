// Stand-in for a minified callback type (datatransport's schedule callback).
package A1

/** A schedule callback, told null on success or the error. */
fun interface h {
    fun a(error: Exception?)
}
