// Stand-in for a minified lifecycle-viewmodel class (CreationExtras).
package S1

/** Extras handed to a view model factory. */
class ViewModelExtras
