/*
 * Installs drag detection. By detectDragGestures' parameter order, isEnabled handles drag start,
 * onStart drag end, onEnd cancellation and onMove each drag step.
 */
package app.alarm.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class StatusSelectedPointer(
    private val isEnabled: SliderDragLambda,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val onMove: SliderDragEndLambda
) {

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGestures(isEnabled::invoke, onStart, onEnd, onMove::invoke)
    }
}
