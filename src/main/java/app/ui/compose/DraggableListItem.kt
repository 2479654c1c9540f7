/*
 * Item builder for a lazy list whose rows can be dragged. For each index it looks up the item and
 * wraps the caller's content in DraggableItem, together with the shared drag-and-drop state.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.draggable.DraggableItem
import app.ui.support.DragDropState

class DraggableListItem(
    private val items: List<Any?>,
    private val dragDropState: DragDropState,
    private val content: @Composable LazyItemScope.(Any?, Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws, so the item count given to the list must match the size
        // of items.
        val item = items[index]
        DraggableItem(
            scope,
            dragDropState,
            index,
            Modifier.testTag("Draggable.Item.Display.Order"),
            DraggableItemContent(content, scope, item, index))
    }
}
