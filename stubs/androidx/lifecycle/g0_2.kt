// Stand-in for a minified lifecycle-viewmodel class (ViewModelProvider.Factory).
package androidx.lifecycle

/** Creates a view model for a model class. */
interface g0_2 {
    fun b(modelClass: kotlin.jvm.internal.e_2, extras: S1.ViewModelExtras): e0_2
}
