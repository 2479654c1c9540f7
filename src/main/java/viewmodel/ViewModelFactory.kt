package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // Creation extras are ignored; the instance comes from the model's Java class (its no-argument
        // constructor, as lifecycle's NewInstanceFactory makes it).
        return ViewModelProvider.NewInstanceFactory().create(modelClass.java)
    }
}
