// Stand-in for a minified datatransport class (TransportContext).
package t3

/** A transport context naming backend [a]. */
class j_2(@JvmField val a: String)
