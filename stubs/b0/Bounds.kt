// Stand-in for a minified Compose type (bounds).
package b0

/** Bounds. */
class Bounds
