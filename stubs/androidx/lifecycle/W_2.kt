// Stand-in for a minified lifecycle-viewmodel class (SavedStateHandle creation from creation extras).
package androidx.lifecycle

/** Creates a saved-state handle from creation extras. */
object W_2 {
    @JvmStatic fun b(extras: S1.c_2): Any? = null
}
