/*
 * Hides the picker and reports the time from the picker state to the callback as 24-hour
 * zero-padded text. The callback is skipped only when the formatted text is empty, so for hour 7
 * and minute 5 it receives "07:05".
 */
package app.automation.actionname

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
private class TimePickerConfirmAction(
    private val timeState: TimePickerState,
    private val onTimeSelected: (String) -> Unit,
    private val showPicker: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, timeState.hour)
            set(Calendar.MINUTE, timeState.minute)
            isLenient = false
        }
        // The picker is closed before the callback runs, so the callback sees it already
        // dismissed.
        showPicker.value = false
        val localTime = LocalTime.of(timeState.hour, timeState.minute)
        val selectedTime = localTime.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
        if (selectedTime.isNotEmpty()) {
            onTimeSelected(selectedTime)
        }
    }
}
