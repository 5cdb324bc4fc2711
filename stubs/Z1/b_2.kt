// Stand-in for a minified navigation-compose class (BackStackEntryIdViewModel).
package Z1

/** A view model over a saved-state handle. */
class b_2(val handle: androidx.lifecycle.SavedStateHandle)
