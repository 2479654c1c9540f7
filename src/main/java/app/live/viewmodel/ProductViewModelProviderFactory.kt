/*
 * Adapts LiveAppViewModelFactory to ViewModelProvider.Factory for one fixed product type.
 * modelClass is ignored, so asking for any other ViewModel class fails with ClassCastException
 * where the result is used.
 */
package app.live.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.models.product.ProductType

class ProductViewModelProviderFactory(
    private val factory: LiveAppViewModelFactory,
    private val productType: ProductType,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(productType) as T
    }
}
