// Stand-in for a minified Room class (the transaction executor's hand-off; Room jar not added).
package androidx.room

/** Runs the next queued task. */
fun interface F_2 {
    fun a()
}
