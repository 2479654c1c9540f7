/*
 * Builds one selectable row for a TimeSlot on the ScheduledChangeDate screen, showing its date,
 * its start-to-end time range and a radio button. Selection is not handled inside the row: a click
 * goes to a TimeSlotClickListener, which calls setCurrentTimeSlot on every row. The selected field
 * and the radio button therefore stay in step, and at most one row is checked.
 */
package app.scheduled.views

import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.TimeSlotItemBinding
import app.ui4.BaseItemView
import app.datetime.DateFormatter
import com.selvozo.models.TimeSlot
import com.selvozo.tc.R
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate

class TimeSlotItemView(context: ScheduledChangeDate, var timeSlot: TimeSlot) : BaseItemView(context) {

    private val binding: TimeSlotItemBinding
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.time_slot_item, this, false)
        addView(view)
        // Each child view is required; a missing one is reported by its resource name
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.date))
        val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.radio_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radio_button))
        val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.time))
        binding = TimeSlotItemBinding(date, radioButton, time)
        // The date comes from the start date only, so a slot running past midnight shows its first
        // day.
        binding.date.text = context.lazyHelper.formatShortDate(timeSlot.startDate)
        val startTime = DateFormatter.formatTime(timeSlot.startDate)
        // Holds the whole range. For example, if formatTime gives "09:00" and "11:00", the row
        // reads "09:00 - 11:00".
        val endTime = startTime + " - " + DateFormatter.formatTime(timeSlot.endDate)
        binding.time.text = endTime

        setOnClickListener(TimeSlotClickListener(context, this))
    }

    /**
     * Starts false, so no slot is preselected until a row is clicked.
     */
    @JvmField var selected = false

    /**
     * Updates the field and the radio button together, so they cannot disagree.
     */
    fun setCurrentTimeSlot(selected: Boolean) {
        this.selected = selected
        binding.radioButton.isChecked = selected
    }
}
