// Stand-in for a minified Compose runtime type (a scope).
package T

/** A scope. */
class Scope
