/*
 * Exposes the fragment's openProductType as a plain (ProductType) -> Unit callback.
 */
package com.selvozo.crow.home.daldenix

import com.selvozo.models.product.ProductType

internal class ProductTypeHandler(
    private val receiver: DaldeNixFragment,
): (ProductType) -> Unit {
    override fun invoke(productType: ProductType)  = receiver.openProductType(productType)
}
