/*
 * Fills a lazy grid from a list whose first startIndex items are live apps. The live apps come
 * first as wide items, then an optional square block of mini apps, then the remaining products as
 * single cells. The split is driven by a triple: a flag for LiveAppGridItem, the live-app span and
 * the size of the block.
 */
package app.daldenix

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.jupiter.models.liveapp.JupiterTemperatureLiveAppData
import app.ui.support.DebounceInvoker
import app.theme2.AppTheme

fun LazyGridScope.ProductGridContent(
    tablet: Boolean,
    columns: Int,
    startIndex: Int,
    products: List<MiniAppItemModel>,
    jupiterContext: AppTheme,
    temperatureState: JupiterLiveAppState<JupiterTemperatureLiveAppData>,
    lockItemModel: JupiterLiveAppState<JupiterLockItemModel>,
    productsStateCollection: ProductsStateCollection,
    leakLiveAppState: JupiterLiveAppState<JupiterHumidityLiveAppData>,
    onProductClick: DebounceInvoker
) {

    // Either every live app spans all columns, or live apps span two columns each and an odd
    // count leaves room beside the last one for a block of up to four mini apps
    val produce = if
            (tablet)
        // On a tablet there is never a block. On a phone, 3 live apps give (3 % 2) * 4 = 4 block
        // slots, and 2 give 0.
        Triple(
            true,
            columns,
            0
        )
    else Triple(
        false,
        2,
        (startIndex % 2) * 4
    )

    val bool = produce.component1()
    val count = produce.component2()
    var indexNth = produce.component3()

    // Caps the block at the products left after the live apps. For example, 3 live apps out of 5
    // leaves 2, so the block holds 2; if none are left, no block is added.
    val remaining = products.size - startIndex
    if (remaining <= indexNth) indexNth = remaining

    // Live-app keys are strings, so they can't clash with the Int keys of the trailing items. Lazy
    // grid keys must be unique, so each product type may appear only once.
    products.take(startIndex).forEach { productItem ->
        item(
            key = productItem.product.type.toString(),
            span = { GridItemSpan(count) }
        ) {
            LiveAppGridItem(
                bool,
                productItem,
                jupiterContext,
                temperatureState,
                lockItemModel,
                productsStateCollection,
                leakLiveAppState,
                onProductClick
            )
        }
    }

    if (indexNth > 0) {
        val daldeNix = products.subList(startIndex, startIndex + indexNth)
        item(span = { GridItemSpan(count) }) {
            MiniAppItemsContent(daldeNix, jupiterContext, onProductClick)
        }
    }

    // This starts after both the live apps and the block, so no product is shown twice.
    val rest = products.subList(startIndex + indexNth, products.size)
    if (rest.isNotEmpty()) {
        items(
            rest.size,
            key = ListItemLookup(ProductTypeKey, rest),
            contentType = SmsCodeHandler(NullKeyFunction, rest)
        ) { index ->
            ProductMiniAppItem(rest[index], jupiterContext, onProductClick)
        }
    }
}
