// Stand-in for a minified datatransport class (EventInternal).
package t3

/** An event. */
class i_2
