// Stand-in for a minified datatransport class (TransportBackend).
package r3

/** A transport backend. */
fun interface b_2 {
    fun a(event: t3.i_2): Any?
}
