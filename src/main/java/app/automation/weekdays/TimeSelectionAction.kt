package app.automation.weekdays

import androidx.compose.material3.A4_2
import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

internal class TimeSelectionAction(
    private val timeState: A4_2,
    private val onTimeChanged: (String) -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    /**
     * Confirm handler: closes the dialog before reporting the time, formatted as two-digit 24-hour
     * HH:mm.
     */
    override fun invoke() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, timeState.e())
        calendar.set(Calendar.MINUTE, timeState.e.m())
        calendar.isLenient = false
        showDialog.value = false
        val localTime = LocalTime.of(timeState.e(), timeState.e.m())
        // Example: LocalTime.of(7, 5) formats as "07:05".
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val formattedTime = localTime.format(formatter) ?: ""
        if (formattedTime.isNotEmpty()) {
            onTimeChanged(formattedTime)
        }
    }
}
