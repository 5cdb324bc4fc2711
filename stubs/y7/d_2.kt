// Stand-in for a minified library type.
package y7

/** A library type. */
class d_2
