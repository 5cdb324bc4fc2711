// Stand-in for WorkManager's WorkLauncherImpl (jar not added); only the synthetic static the code calls.
package androidx.work.impl

import androidx.work.WorkerParameters

/** WorkManager's work launcher. */
class WorkLauncherImpl {
    companion object {
        @JvmStatic fun a(launcher: WorkLauncherImpl, token: StartStopToken, extras: WorkerParameters.RuntimeExtras) {}
    }
}
