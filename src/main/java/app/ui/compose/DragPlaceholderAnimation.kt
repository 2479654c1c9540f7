package app.ui.compose

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import app.ui.support.DragDropState

// Scrolls the list while the dragged item is held past the viewport edge
internal suspend fun animateOverscroll(dragState: DragDropState, amount: Float) {
    dragState.lazyListState.run {
        // Scrolls 1.3 times the overshoot, e.g. 30 px becomes 39 px, with the tween's default
        // duration.
        animateScrollBy(
            value = amount.times(1.3f),
            animationSpec = tween(
                easing = FastOutLinearInEasing,
            )
        )
    }
}
