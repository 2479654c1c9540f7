/*
 * Lays out a list of MiniAppItemModel as a fixed four-column lazy grid of square tiles, each a
 * badged icon over a title. The product type supplies each tile's icon, title and accessibility
 * description. Taps go through a ProductClickAction built from the shared DebounceInvoker and the
 * item. The grid holds no state and redraws from the list it is given.
 */
package app.daldenix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.support.DebounceInvoker

/**
 * The products overview's mini apps: one tile a product (its icon, title and the open doors'
 * warnings badge), four to a row; a tap hands the product's type to [onProductClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiniAppGrid(
    products: List<MiniAppItemModel>,
    onProductClick: DebounceInvoker,
    modifier: Modifier = Modifier,
) {
    // Fixed(4) keeps four columns at any width, and the content padding leaves no gap at the top.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier
            .background(AppTheme.colors.background.primary)
            .fillMaxSize()
            .testTag("MiniAppGridItems"),
        contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 8.dp),
    ) {
        // The key is the type's string, so a tile keeps its identity when the list reorders. Keys
        // must be unique, so the list may hold at most one item per type.
        items(products.size, key = { products[it].product.type.toString() }) { index ->
            val item = products[index]
            val type = item.product.type
            // The string is resolved here because stringResource is composable and the semantics
            // lambda is not.
            val description = AppTheme.stringResource(type.contentDescriptionResId())
            // aspectRatio(1f) makes each tile a square a quarter of the row wide. mergeDescendants
            // makes the tile one accessibility node that is read with this description, which is
            // why the icon has none of its own.
            Column(
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(4.dp)
                    .clickable(onClick = ProductClickAction(onProductClick, item))
                    .semantics(mergeDescendants = true) { contentDescription = description }
                    .testTag(type.displayName() + ".Mini.App"),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // A warning count of 3 shows a badge reading "3". With a count of zero,
                // showWarningBadge alone shows a plain dot badge; otherwise there is no badge.
                BadgedBox(badge = {
                    if (item.numberOfWarnings > 0) Badge { Text(item.numberOfWarnings.toString()) }
                    else if (item.showWarningBadge) Badge()
                }) {
                    Icon(painterResource(type.iconResId()), contentDescription = null)
                }
                // The title is centred and cut off after two lines.
                Text(
                    text = AppTheme.stringResource(type.titleResId()),
                    style = AppTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }
        }
    }
}
