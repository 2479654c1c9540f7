/*
 * Renders the block item that ProductGridContent places after an odd number of live apps, and
 * leaves the cells to miniAppGridItems.
 */
package app.daldenix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.support.DebounceInvoker
import app.theme2.AppTheme

@Composable
fun LazyGridItemScope.MiniAppItemsContent(
    products: List<MiniAppItemModel>,
    jupiterContext: AppTheme,
    onProductClick: DebounceInvoker
) {
    // The outer grid gives this item an unbounded height, so the square is sized from the span's
    // width. That fixed height is what allows a second LazyVerticalGrid scrolling in the same
    // direction to be nested here.
    Box(
        modifier = Modifier
            .aspectRatio(1f, true)
    ) {

        // A square, non-scrolling block of mini apps, two per row
        LazyVerticalGrid(
            GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false
        ) {

            miniAppGridItems(products, jupiterContext, onProductClick)

        }

    }
}
