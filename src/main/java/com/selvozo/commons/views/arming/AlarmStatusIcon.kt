package com.selvozo.commons.views.arming

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selvozo.tc.R

/**
 * The older home's arm status icon: armed, partially armed, disarmed, or an error when the status
 * is unknown.
 */
class AlarmStatusIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    enum class Status(val iconResId: Int) {
        Armed(R.drawable.ic_status_armed_total),
        Partial(R.drawable.ic_status_armed_part),
        Disarmed(R.drawable.ic_status_disarmed),
        Error(R.drawable.ic_alarm_system),
    }

    fun setStatus(status: Status) {
        setImageResource(status.iconResId)
    }
}
