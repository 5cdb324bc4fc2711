package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Factory that builds a view model from the requested model class.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The requested class is converted to a Java class before instantiation; the extras are
        // not used.
        return ViewModelProvider.NewInstanceFactory().create(modelClass.java)
    }
}
