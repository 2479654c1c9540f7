/*
 * Lays out ListItem rows, giving each row a position from its index, with optional content placed
 * above them. ItemGrid uses a lazy column and a divider slot between rows. ItemColumn composes
 * every row eagerly and passes no divider. ItemGridDefault makes ItemColumn vertically scrollable.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.theme2.ListItemPosition

@Composable
fun ItemGrid(
    items: ImmutableList<ListItem>,
    modifier: Modifier,
    divider: @Composable (Int) -> Unit = emptyIconSlot,
    content: @Composable () -> Unit = {}
) {
    LazyColumn(modifier) {
        // This extra leading item keeps content at the top and lets it scroll with the rows.
        item { content() }
        itemsIndexed(items) { i, listItem ->
            ItemCell(
                listItem,
                items.size,
                i,
                divider
            )
        }
    }
}

@Composable
fun ItemColumn(
    items: ImmutableList<ListItem>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = emptyComposable
) {
    Column(modifier) {
        content()
        items.forEachIndexed { i, listItem ->
            ItemCell(
                listItem,
                items.size,
                i
            )
        }
    }
}

@Composable
fun ItemGridDefault(
    items: ImmutableList<ListItem>,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    ItemColumn(
        items = items,
        modifier = modifier.verticalScroll(rememberScrollState()),
        content = content
    )
}

@Composable
fun ItemCell(
    listItem: ListItem,
    size: Int,
    index: Int,
    content: @Composable (Int) -> Unit = emptyIconSlot
) {
    // The position decides how the item is shaped within the list
    ListItemFor(
        listItem,
        when {
            // Single is checked first, so a one-item list is never First or Last. For size 3,
            // index 0 is First, index 1 is Middle and index 2 is Last.
            size == 1 -> ListItemPosition.Single
            index == 0 -> ListItemPosition.First
            index == size - 1 -> ListItemPosition.Last
            else -> ListItemPosition.Middle
        }
    )
    // The slot is skipped after the last row. For 3 items, content runs only for indices 0 and 1,
    // so it lands between rows.
    if (index < size - 1) content(index)
}
