// Stand-in for a minified datatransport class (a critical section persisting an event).
package A3

/** A critical section. */
class f_2(val scheduler: y3.a_2, val job: t3.j_2, val event: Any?)
