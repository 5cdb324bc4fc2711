// Stand-in for WorkManager's TimeLimiter (jar not added); only the synthetic static the code calls.
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

/** WorkManager's greedy-scheduler time limiter. */
class TimeLimiter {
    companion object {
        @JvmStatic fun a(limiter: TimeLimiter, token: StartStopToken) {}
    }
}
