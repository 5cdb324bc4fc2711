// Stand-in for WorkManager's Processor (jar not added); only the synthetic static the code calls.
package androidx.work.impl

/** WorkManager's Processor. */
class Processor {
    companion object {
        @JvmStatic fun c(processor: Processor, id: I4.a_2, wrapper: WorkerWrapper) {}
    }
}
