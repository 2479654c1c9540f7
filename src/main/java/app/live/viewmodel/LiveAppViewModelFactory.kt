/*
 * Builds a LiveAppViewModel for the given product type.
 */
package app.live.viewmodel

import com.selvozo.models.product.ProductType

interface LiveAppViewModelFactory {
    fun create(productType: ProductType): LiveAppViewModel
}
