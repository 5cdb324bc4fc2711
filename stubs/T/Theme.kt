// Stand-in for a minified Compose runtime type (a theme).
package T

/** A theme. */
class Theme
