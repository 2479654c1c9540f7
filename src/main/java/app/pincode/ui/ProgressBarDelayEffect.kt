package app.pincode.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import arming.pin.ArmingState

class ProgressBarDelayEffect(private val state: ArmingState) {
    // The progress bar appears only after the state has stayed in progress for a second; it hides at once otherwise.
    suspend fun run(showProgress: ProduceStateScope<Boolean>) {
        val inProgress = state is ArmingState.InProgress
        if (inProgress) {
            // If the coroutine is cancelled during this delay, the flag is never set to true.
            delay(1000L)
        }
        showProgress.value = inProgress
    }
}
