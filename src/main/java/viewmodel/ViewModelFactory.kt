package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import instantiation.ViewModelInstantiator
import reflection.KClassMapping
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // Creation extras are ignored; the instance comes from the model's Java class and is cast
        // unchecked to T.
        return ViewModelInstantiator.instantiate(KClassMapping.javaClassOf(modelClass)) as T
    }
}
