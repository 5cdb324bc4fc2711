// Stand-in for a minified lifecycle-viewmodel class (ViewModel).
package androidx.lifecycle

/** The view model type. */
typealias e0_2 = ViewModel
