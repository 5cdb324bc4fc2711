// Stand-in for a minified navigation class (a navigator provider).
package W1

/** A navigation object. */
class i_2
