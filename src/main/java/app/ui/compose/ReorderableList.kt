/*
 * Shows items in a LazyColumn whose own scrolling is off. Drag gestures are handled by
 * dragDropColumnGestures, and reordering is driven by a DragDropState that reports swaps through
 * indexSwap.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.support.DragDropState

@Composable
fun ReorderableList(
  modifier: Modifier,
  items: List<Any>,
  indexSwap: (Int, Int) -> Unit,
  content: @Composable (Any) -> Unit
) {
  val dragEnabled = remember { mutableStateOf<Any?>(null) }
  val listState = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()

  val currentIndexSwap = rememberUpdatedState(indexSwap)
  // Remembered once, yet it always calls the latest indexSwap through the updated state, so the
  // DragDropState never holds a stale callback.
  val onSwap = remember { { a: Int, b: Int -> currentIndexSwap.value.invoke(a, b); Unit } }
  val swapScope = rememberCoroutineScope()
  // Rebuilt only when listState changes; the pointerInput below is keyed on this value, so gesture
  // handling restarts with each new instance.
  val swapState = remember(listState) { DragDropState(listState, swapScope, onSwap) }

  LazyColumn(
    modifier = Od.a_2.b(modifier)
      .pointerInput(swapState) {
        dragDropColumnGestures(swapState, dragEnabled, coroutineScope)
      },
    state = listState,
    userScrollEnabled = false
  ) {
    LazyColumnItems(items, swapState, content)
  }
}
