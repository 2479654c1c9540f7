package app.binding

import android.widget.RadioButton
import android.widget.TextView

/** The views of a time slot row (R.layout.time_slot_item), which TimeSlotItemView finds itself: the date, the choice and the hours. */
class TimeSlotItemBinding(
    @JvmField val date: TextView,
    @JvmField val radioButton: RadioButton,
    @JvmField val time: TextView,
)
