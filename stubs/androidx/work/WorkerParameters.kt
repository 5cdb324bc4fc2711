// Stand-in for WorkManager's WorkerParameters and its RuntimeExtras (jar not added).
package androidx.work

/** WorkManager's worker parameters. */
class WorkerParameters {
    /** Runtime extras of a work request. */
    class RuntimeExtras
}
