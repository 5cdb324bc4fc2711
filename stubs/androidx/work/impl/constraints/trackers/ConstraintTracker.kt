// Stand-in for WorkManager's ConstraintTracker (jar not added); only the synthetic static the code calls.
package androidx.work.impl.constraints.trackers

/** WorkManager's constraint tracker. */
class ConstraintTracker<T> {
    companion object {
        @JvmStatic fun a(listeners: List<*>, tracker: ConstraintTracker<*>) {}
    }
}
