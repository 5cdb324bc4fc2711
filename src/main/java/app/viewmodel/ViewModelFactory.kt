package app.viewmodel

import D4.PrintSizes
import S1.ViewModelExtras
import a1.ViewModelHelper
import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import kotlin.jvm.internal.e_2

/**
 * Factory that builds a view model from the requested model class.
 */
object ViewModelFactory : g0_2 {
    override fun b(modelClass: e_2, extras: ViewModelExtras): e0_2 {
        // The requested class is converted to a Java class before instantiation; the extras are
        // not used.
        return PrintSizes.instantiate(ViewModelHelper.toJavaClass(modelClass))
    }
}
