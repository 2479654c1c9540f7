/*
 * Bundles one product with its warning count and two flags computed for it.
 */
package app.daldenix

import com.selvozo.models.product.Product

data class MiniAppItemModel(
    val product: Product,
    val numberOfWarnings: Int,
    val liveAppMode: Boolean,
    val showWarningBadge: Boolean
)
