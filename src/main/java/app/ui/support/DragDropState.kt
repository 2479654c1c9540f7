/*
 * Holds Compose state for dragging items in a lazy list: the drag offset, the indexes and an
 * Animatable that eases the dragged item back. onDragInterrupted ends a drag by resetting that
 * state and, when a target was set, keeps it as pendingIndex until the offset animation finishes.
 */
package app.ui.support

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import z.B_2

    class DragDropState(
        val lazyListState: LazyListState,
        private val scope: CoroutineScope,
        val onMove: (Int, Int) -> Unit
    ) {


        var dragOffset = mutableFloatStateOf(0f)
            private set

        private var dragIndex = mutableIntStateOf(0)
        private var pendingIndex = mutableStateOf<Int?>(null)

        val dragOffsetAnimation = Animatable(0f)
        var overlayIndex = mutableStateOf<Int?>(null)
        var targetIndex by mutableStateOf<Int?>(null)
            private set


        fun onDragInterrupted() {
            if (targetIndex != null) {
                pendingIndex.value = targetIndex

                // Animate the offset back to zero before dropping the pending index.
                scope.launch {
                    // pendingIndex is cleared only after animateTo returns, so the item stays
                    // marked while it slides back; the animation runs in scope and does not hold
                    // up the reset below.
                    dragOffsetAnimation.animateTo(0f, tween(easing = B_2.c))
                    pendingIndex.value = null
                }
            }

            dragIndex.intValue = 0
            dragOffset.floatValue = 0f
            targetIndex = null

            overlayIndex.value = null
        }
    }
