// Stand-in for a minified library type.
package i0

/** A library type. */
class c_2
