// Stand-in for a minified navigation-compose class (a view model over a saved-state handle).
package X1

/** A view model over a saved-state handle. */
class a_2(val handle: androidx.lifecycle.SavedStateHandle)
