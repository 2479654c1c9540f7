/*
 * Waits one second, then lowers countdownState by one unless it is already negative. A null
 * countdownValue returns at once, without waiting.
 */
package automation.rules.screen

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun SkipCountdownTask(countdownValue: Int?, countdownState: MutableIntState) {
    countdownValue?.run {
        delay(1.seconds)
        // For example, a value of 0 becomes -1, and a value of -1 stays -1.
        if (countdownState.intValue >= 0) {
            countdownState.intValue--
        }
    }
}
