// Stand-in for WorkManager's WorkerWrapper (jar not added).
package androidx.work.impl

/** WorkManager's worker wrapper. */
class WorkerWrapper
