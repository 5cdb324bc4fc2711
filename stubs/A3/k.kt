// Stand-in for a minified datatransport class (SynchronizationGuard).
package A3

/** Runs a critical section. */
fun interface k {
    fun t(section: f_2)
}
