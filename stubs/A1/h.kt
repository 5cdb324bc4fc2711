// Stand-in for a minified callback type (datatransport's schedule callback).
package A1

/** A schedule callback. */
class h
