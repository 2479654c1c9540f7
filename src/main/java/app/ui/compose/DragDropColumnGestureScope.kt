/*
 * Runs drag-to-reorder gestures for a lazy list and scrolls the list when the dragged item nears
 * an edge. On drag start it records the visible item under the touch point. Each drag step adds
 * the vertical movement to dragOffset, finds the neighbour the dragged item has passed, launches
 * onMove and updates targetIndex. If no scroll job is running, it then starts animateOverscroll
 * when the item comes within 50 pixels of a viewport edge. jobHolder keeps that single scroll job,
 * which is shared by all the callbacks, and both interruption and cancel reset the drag state and
 * cancel the job.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.animation.awaitDragGestures
import app.ui.support.DragDropState
import app.ui.support.endOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Drag gesture callback for the reorderable column
class DragDropColumnGestureScope(
    private val dragState: DragDropState,
    private val jobHolder: MutableState<Job?>,
    private val coroutineScope: CoroutineScope
) {

    /**
     * An extension on PointerInputScope, so it has to be called from a pointer-input block; the
     * local dragState below shadows the field with the same value.
     */
    suspend fun PointerInputScope.pointerInput() {
        val dragState = this@DragDropColumnGestureScope.dragState
        dragState.run {
            awaitDragGestures(
                onDragStart = { offset: Offset ->
                    val y = offset.y.toInt()
                    val closest = dragState.lazyListState.layoutInfo.visibleItemsInfo
                        .firstOrNull { item -> y in item.offset..(item.offset + item.size) }
                    closest?.let { item ->
                        dragState.targetIndex.value = item.index
                        dragState.overlayIndex.value = item
                        // dragIndex is given the item's pixel offset, not its index.
                        dragState.dragIndex.intValue = item.offset
                    }
                },
                onDragInterrupted = {
                    dragState.onDragInterrupted().also {
                        // Cancels the auto-scroll job so the list stops moving once the drag ends.
                        this@DragDropColumnGestureScope.jobHolder.value?.cancel()
                    }
                },
                onDragCancel = {
                    dragState.onDragInterrupted().also {
                        this@DragDropColumnGestureScope.jobHolder.value?.cancel()
                    }
                },
                onDrag = { change: PointerInputChange, dragAmount: Offset ->
                    change.consume()
                    dragState.dragOffset.floatValue = dragState.dragOffset.floatValue + dragAmount.y
                    val dragOffset = dragState.dragOffset.floatValue
                    val range = dragState.overlayIndex.value?.let { it.offset to it.endOffset }
                    if (range != null) {
                        // The dragged item's current span in viewport coordinates: with offset
                        // 100, endOffset 150 and dragOffset 30, this gives top 130 and bottom 180.
                        val top = dragOffset + range.first
                        val bottom = dragOffset + range.second
                        // Item currently occupying the dragged position
                        val currentElement = dragState.currentIndex?.let { index ->
                            dragState.lazyListState.layoutInfo.visibleItemsInfo.getOrNull(
                                index - dragState.lazyListState.layoutInfo.visibleItemsInfo.first().index
                            )
                        }
                        // This is null when currentIndex is null or off screen, and then no move
                        // happens.
                        if (currentElement != null) {
                            // Keeps only the visible items that overlap the span from top to
                            // bottom, leaving out the item currently occupied.
                            dragState.lazyListState.layoutInfo.visibleItemsInfo
                                .filterNot { it.endOffset < top || it.offset > bottom || currentElement.index == it.index }
                                .firstOrNull {
                                    // A top below the current element's offset means a downward
                                    // drag. A downward drag swaps once bottom passes a neighbour's
                                    // end, and an upward drag swaps once top passes its start.
                                    // Example: current offset 100, neighbour 150 to 200, top 160
                                    // and bottom 210 give a swap.
                                    when (top - currentElement.offset > 0) {
                                        true -> bottom > it.endOffset
                                        false -> top < it.offset
                                    }
                                }?.let { item ->
                                    dragState.currentIndex?.let { current ->
                                        dragState.scope.launch {
                                            // onMove runs asynchronously on the state's own scope,
                                            // using the index captured before the launch.
                                            dragState.onMove(current, item.index)
                                        }
                                    }
                                    // Set right away, before the launched onMove may have run.
                                    dragState.targetIndex.value = item.index
                                }
                        }
                    }

                    val jobState = this@DragDropColumnGestureScope.jobHolder.value
                    if (jobState == null || jobState.isActive.not()) {
                        // Runs only while no scroll job is active, so a running scroll is neither
                        // restarted nor stacked.
                        val overlay = dragState.overlayIndex.value
                        // Distance by which the dragged item passes the viewport edge, if any
                        val fadeSpec = (overlay?.let {
                            val overlayTop = dragState.dragOffset.floatValue + it.offset
                            val overlayBottom = dragState.dragOffset.floatValue + it.endOffset
                            val delta = when {
                                // With viewportEndOffset 1000 and overlayBottom 970, the result is
                                // 20, so the list scrolls forward by 20 times 1.3.
                                dragState.dragOffset.floatValue > 0 -> (overlayBottom - dragState.lazyListState.layoutInfo.viewportEndOffset + 50f).takeIf { diff -> diff > 0 }
                                // Moving up, a negative result means the top is within 50 of the
                                // start, which scrolls the list backward.
                                dragState.dragOffset.floatValue < 0 -> (overlayTop - dragState.lazyListState.layoutInfo.viewportStartOffset - 50f).takeIf { diff -> diff < 0 }
                                else -> null
                            }
                            // Zero, which then becomes null, means there is no edge contact and no
                            // scroll.
                            delta ?: 0f
                        } ?: 0f).takeIf { it != 0f }

                        if (fadeSpec != null) {
                            this@DragDropColumnGestureScope.jobHolder.value =
                                this@DragDropColumnGestureScope.coroutineScope.launch {
                                    // Once this job ends, the next drag step can start another, so
                                    // scrolling goes on only while drag events keep coming.
                                    animateOverscroll(dragState, fadeSpec)
                                }
                        } else {
                            this@DragDropColumnGestureScope.jobHolder.value?.cancel()
                        }
                    }
                }
            )
        }
    }
}
