package evdavo

import android.content.Context
import android.widget.TextView
import app.ui4.BaseItemView

/** A timer's row in a plug's settings: its days are drawn in [active] when set, else in [inactive]. */
class TimerItemView(context: Context) : BaseItemView(context) {

    var active: Int = 0
    var inactive: Int = 0

    fun bindDay(day: TextView, isSet: Boolean) {
        day.setTextColor(if (isSet) active else inactive)
    }
}
