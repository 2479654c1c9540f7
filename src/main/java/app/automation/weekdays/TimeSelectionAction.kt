/*
 * Confirms a time-picker choice by closing the dialog, formatting the picked hour and minute, and
 * passing that string to the change callback.
 */
package app.automation.weekdays

import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class TimeSelectionAction(
    private val timeState: TimePickerState,
    private val onTimeChanged: (String) -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, timeState.hour)
        calendar.set(Calendar.MINUTE, timeState.minute)
        calendar.isLenient = false
        // The dialog is closed before formatting, so it closes even if LocalTime.of rejects the
        // values and the callback is never reached.
        showDialog.value = false
        val localTime = LocalTime.of(timeState.hour, timeState.minute)
        // HH gives zero-padded 24-hour output, so hour 9 and minute 5 become "09:05". This matches
        // the substring positions RuleDetailsTimeContent parses.
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val formattedTime = localTime.format(formatter) ?: ""
        if (formattedTime.isNotEmpty()) {
            onTimeChanged(formattedTime)
        }
    }
}
