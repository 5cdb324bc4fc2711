// Stand-in for a minified lifecycle-viewmodel class (KClass to Java class).
package a1

import kotlin.jvm.internal.e_2

/** Turns a KClass-like reference into its Java class. */
object ViewModelHelper {
    @JvmStatic fun toJavaClass(modelClass: e_2): Class<*> = modelClass.a
}
