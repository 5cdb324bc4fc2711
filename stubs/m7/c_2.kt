// Stand-in for a minified Kotlin function-object base (a lambda of one argument).
package m7

/** A function object of one argument. */
interface c_2 : (Any?) -> Any
