/*
 * Builds the product grid: it sorts the products so live apps come first, counts them, picks a
 * column count from the window size and hands all of it to ProductGridContent inside a
 * fixed-column LazyVerticalGrid. ProductGridContent uses the live-app count as the index where the
 * sorted list stops being live apps, so the sort has to come before that count is used. An empty
 * list is only logged and produces no grid.
 */
package app.daldenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.jupiter.models.liveapp.JupiterTemperatureLiveAppData
import app.persistent.ImmutableList
import app.ui.support.DebounceInvoker
import app.theme2.AppTheme
import timber.log.Timber
import windowsize.isTablet

@Composable
fun AppTheme.jupiterContextContent(
    products: ImmutableList<MiniAppItemModel>,
    modifier: Modifier,
    temperatureState: JupiterLiveAppState<JupiterTemperatureLiveAppData>,
    lockItemModel: JupiterLiveAppState<JupiterLockItemModel>,
    productsStateCollection: ProductsStateCollection,
    leakLiveAppState: JupiterLiveAppState<JupiterHumidityLiveAppData>,
    onProductClick: DebounceInvoker,
) {
    // For an empty list nothing is composed, not even the background.
    if (products.isEmpty()) {
        Timber.e("The list of products is empty!")
    } else {
        Timber.e("We have found ${products.size} products in the list")

        // sortedWith is stable, so live apps keep their input order among themselves, and so do
        // the other products.
        val sortedProducts = products.sortedWith(ProductPinnedComparator())
        // Because live apps come first, this is also the index of the first other product; for
        // example, 3 live apps out of 5 means items 0 to 2 are live apps.
        val liveAppCount = sortedProducts.count { it.liveAppMode }

        val tablet = isTablet(windowSizeClass)
        // On a tablet, ProductGridContent spans each live app across all 3 columns; elsewhere each
        // live app takes 2 of the 4 columns.
        val columns = if (tablet) 3 else 4

        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier
                .background(colors.background.primary)
                .fillMaxSize()
                .testTag("MiniAppGridItems"),
            contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 8.dp)
        ) {
            ProductGridContent(
                tablet,
                columns,
                liveAppCount,
                sortedProducts,
                jupiterContext = this@jupiterContextContent,
                temperatureState = temperatureState,
                lockItemModel = lockItemModel,
                productsStateCollection = productsStateCollection,
                leakLiveAppState = leakLiveAppState,
                onProductClick = onProductClick
            )
        }
    }
}
