/*
 * Makes the clicked time slot the only selected one by marking each list item selected only if it
 * is the clicked instance.
 */
package app.scheduled.views

import android.view.View
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate

class TimeSlotClickListener(private val context: ScheduledChangeDate,
                            private val timeSlotItem: TimeSlotItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = context.binding
        binding.itemList.getItems().forEach {
            // Every item in the list must be a TimeSlotItemView, or this cast throws.
            val otherTimeSlot = (it as TimeSlotItemView)
            val currentTimeSlot = otherTimeSlot == timeSlotItem
            otherTimeSlot.setCurrentTimeSlot(currentTimeSlot)
        }
    }
}
