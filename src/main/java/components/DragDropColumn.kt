/*
 * The column keeps only the dragged item and its vertical offset as state. Every row's gesture
 * handler reads and writes them. When a drag crosses half a row's height, onSwap is called and the
 * offset shifts by a row height. This works only if the caller actually reorders items, so the
 * dragged row gets its new index.
 */
package components

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/**
 * A column whose rows are reordered by a long press and drag: the held row follows the finger, and
 * each time it passes half of its height over a neighbour the two are swapped through [onSwap].
 */
@Composable
fun <T> DragDropColumn(
    modifier: Modifier,
    items: List<T>,
    onSwap: (Int, Int) -> Unit,
    itemContent: @Composable (T, Int) -> Unit,
) {
    // The item under the finger, or null when nothing is dragged. It decides which row is lifted
    // and translated.
    var dragged by remember { mutableStateOf<T?>(null) }
    var offset by remember { mutableFloatStateOf(0f) }
    // Read inside the gesture coroutine, which is not restarted on recomposition. Without this
    // wrapper it would keep the list size it first saw.
    val lastIndex by rememberUpdatedState(items.lastIndex)
    Column(modifier) {
        // key(item) keeps each row's gesture state with its item across reorders, so an ongoing
        // drag follows the row to its new index. Items must therefore be distinct.
        items.forEachIndexed { index, item ->
            key(item) {
                // Also refreshed after each swap, so the next comparison uses the row's new
                // position.
                val currentIndex by rememberUpdatedState(index)
                Box(
                    Modifier
                        .zIndex(if (dragged == item) 1f else 0f)
                        .graphicsLayer { translationY = if (dragged == item) offset else 0f }
                        .pointerInput(Unit) {
                            // A drag starts only after a long press. Ending or cancelling it
                            // clears the item and resets the offset.
                            detectDragGesturesAfterLongPress(
                                onDragStart = { dragged = item; offset = 0f },
                                onDragEnd = { dragged = null; offset = 0f },
                                onDragCancel = { dragged = null; offset = 0f },
                                onDrag = { change, amount ->
                                    change.consume()
                                    offset += amount.y
                                    val height = size.height
                                    if (offset > height / 2 && currentIndex < lastIndex) {
                                        // Example: with height 100, an offset of 60 passes 50, so
                                        // the row swaps with the one below.
                                        onSwap(currentIndex, currentIndex + 1)
                                        // The row's slot has moved down one height, so 60 becomes
                                        // -40. This keeps the row drawn where the finger is, with
                                        // no jump.
                                        offset -= height
                                    } else if (offset < -height / 2 && currentIndex > 0) {
                                        // The mirror case: at -60 with height 100, the row swaps
                                        // upward and the offset becomes 40. The first row never
                                        // swaps up, and the last never swaps down.
                                        onSwap(currentIndex, currentIndex - 1)
                                        offset += height
                                    }
                                },
                            )
                        },
                ) { itemContent(item, index) }
            }
        }
    }
}
