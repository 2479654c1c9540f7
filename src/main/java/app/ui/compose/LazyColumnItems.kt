/*
 * Adds one lazy item per entry of items, with no keys and a null content type, each drawn by
 * ReorderableListItem with its index, entry and the shared drag state.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.support.DragDropState

fun LazyListScope.LazyColumnItems(
    items: List<Any>,
    swapState: DragDropState,
    itemContent: @Composable (Any) -> Unit
) {
    val count = items.size
    val contentType: (Int) -> Any? = { _ ->
        null
    }

    items(
        count = count,
        key = null,
        contentType = contentType
    ) { index ->
        ReorderableListItem(index, items[index], swapState, itemContent)
    }
}
