package app.alarm.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The drag state of the arming slider's thumb: whether a drag is under way, the offset it started
 * from and the offset it has moved to, in pixels.
 */
class SliderState(
    val isEnabled: MutableState<Boolean> = mutableStateOf(false),
    val startOffset: MutableState<Int> = mutableStateOf(0),
    val scroll: MutableState<Int> = mutableStateOf(0),
)
