// Stand-in for a minified library type.
package t2

/** A library type. */
class g_2
