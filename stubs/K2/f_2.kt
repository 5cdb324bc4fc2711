// Stand-in for a minified dependency-injection class (a qualifier).
package K2

/** A qualifier. */
class f_2
