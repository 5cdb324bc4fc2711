// Stand-in for WorkManager's PreferenceUtils (jar not added); only the synthetic static the code calls.
package androidx.work.impl.utils

/** WorkManager's preference utilities. */
object PreferenceUtils {
    @JvmStatic fun a(value: Long?) {}
}
