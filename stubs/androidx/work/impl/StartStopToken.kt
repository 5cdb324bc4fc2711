// Stand-in for WorkManager's StartStopToken (jar not added).
package androidx.work.impl

/** WorkManager's start/stop token. */
class StartStopToken
