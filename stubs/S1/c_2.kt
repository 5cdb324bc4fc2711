// Stand-in for a minified lifecycle-viewmodel class (CreationExtras).
package S1

/** Creation extras. */
class c_2
