// Stand-in for a minified library class (an executor).
package d

/** An executor. */
class y_2
