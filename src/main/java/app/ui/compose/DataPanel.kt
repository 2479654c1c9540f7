package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.JupiterDimens
import kotlinx.collections.immutable.ImmutableList

/**
 * A panel of place cards in two columns: each [ScreenItem.Header] takes a whole line and is drawn
 * by [header], each [ScreenItem.Content] by [item] in one column, or in both when [isCompact] (see
 * ItemSpanLambda); [footer] closes the panel on a line of its own.
 */
@Composable
fun <V> DataPanelWithSlot(
    items: ImmutableList<ScreenItem>,
    header: @Composable (ScreenItem.Header) -> Unit,
    item: @Composable (ScreenItem.Content<V>) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean,
    footer: @Composable () -> Unit = {},
) {
    val span = remember(isCompact) { ItemSpanLambda(isCompact) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(JupiterDimens.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(JupiterDimens.itemSpacing),
    ) {
        items(
            count = items.size,
            span = { index -> span(this, index, items[index]) },
            contentType = { index -> items[index] is ScreenItem.Header },
        ) { index ->
            when (val entry = items[index]) {
                is ScreenItem.Header -> header(entry)
                // The caller's item slot names the type of the card data that its items hold.
                is ScreenItem.Content<*> -> @Suppress("UNCHECKED_CAST") item(entry as ScreenItem.Content<V>)
            }
        }
        item(span = { GridItemSpan(maxLineSpan) }) { footer() }
    }
}
