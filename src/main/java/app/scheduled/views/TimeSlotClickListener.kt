package app.scheduled.views

import android.view.View
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate

class TimeSlotClickListener(private val context: ScheduledChangeDate,
                            private val timeSlotItem: TimeSlotItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = context.binding
        // Every item is cast to TimeSlotItem, so any other view in the list throws. Only the
        // clicked item ends up checked.
        binding.itemList.items.forEach {
            val otherTimeSlot = (it as TimeSlotItem)
            val currentTimeSlot = otherTimeSlot == timeSlotItem
            otherTimeSlot.setCurrentTimeSlot(currentTimeSlot)
        }
    }
}
