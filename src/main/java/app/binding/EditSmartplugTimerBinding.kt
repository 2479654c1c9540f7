/*
 * View binding written by hand for R.layout.edit_smartplug_timer. Unlike the registration
 * bindings, it offers only a one-argument inflate, with no parent, and keeps the root as a plain
 * View, so any root type is accepted. bind finds eighteen views by id, and a missing one throws
 * NullPointerException naming its resource. The on/off switches are typed as CompoundButton, so
 * any CompoundButton subclass in the layout fits.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.ToggleButton
import androidx.viewbinding.ViewBinding
import com.selvozo.tc.R

/**
 * View binding of R.layout.edit_smartplug_timer: a plug timer's time (hour and minute pickers in the
 * time row), its on/off choice (the repeat row), its days (the days row), and the back and delete
 * buttons.
 */
class EditSmartplugTimerBinding private constructor(
    private val rootView: View,
    @JvmField val timersHeader: View,
    @JvmField val timeLayout: View,
    @JvmField val hourPickerEditText: NumberPicker,
    @JvmField val minutePickerEditText: NumberPicker,
    @JvmField val repeatLayout: View,
    @JvmField val plugStateGroup: RadioGroup,
    @JvmField val plugEnableSwitch: CompoundButton,
    @JvmField val plugDisableSwitch: CompoundButton,
    @JvmField val daysLayout: View,
    @JvmField val mon: ToggleButton,
    @JvmField val tue: ToggleButton,
    @JvmField val wed: ToggleButton,
    @JvmField val thu: ToggleButton,
    @JvmField val fri: ToggleButton,
    @JvmField val sat: ToggleButton,
    @JvmField val sun: ToggleButton,
    @JvmField val backButton: Button,
    @JvmField val deleteButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditSmartplugTimerBinding =
            bind(inflater.inflate(R.layout.edit_smartplug_timer, null, false))

        @JvmStatic
        fun bind(rootView: View): EditSmartplugTimerBinding {
            // Turns an absent id into an immediate NullPointerException with the resource name.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The arguments are positional and must follow the constructor's order; the seven day
            // toggles run Monday to Sunday.
            return EditSmartplugTimerBinding(
                rootView,
                required(R.id.timers_header),
                required(R.id.time_layout),
                required(R.id.hour_picker),
                required(R.id.minute_picker),
                required(R.id.repeat_layout),
                required(R.id.plug_state_group),
                required(R.id.plug_enable_switch),
                required(R.id.plug_disable_switch),
                required(R.id.days_layout),
                required(R.id.mon),
                required(R.id.tue),
                required(R.id.wed),
                required(R.id.thu),
                required(R.id.fri),
                required(R.id.sat),
                required(R.id.sun),
                required(R.id.back_button),
                required(R.id.delete_button),
            )
        }
    }
}
