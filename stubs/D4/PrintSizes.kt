// Stand-in for a minified lifecycle-viewmodel class (the default ViewModel instantiation).
package D4

import androidx.lifecycle.e0_2

/** Creates a view model through its class's no-arg constructor. */
object PrintSizes {
    @JvmStatic fun instantiate(modelClass: Class<*>): e0_2 = modelClass.getDeclaredConstructor().newInstance() as e0_2
}
