/*
 * Lets the user edit one smart plug timer or create one: an on/off radio group, hour and minute
 * pickers and seven day toggles. onCreate sets up the pickers and wires the listeners. onResume
 * reads the plug serial and a JSON timer list from the intent, finishes when either is missing,
 * and fills the controls from the chosen timer. The isInitialized flag is cleared while the
 * controls are filled, so the day-limit check in updateDayButton runs only for changes the user
 * makes later.
 */
package com.selvozo.tc.ui.settings.evdavo

import android.os.Bundle
import android.widget.Toast
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import app.inject.ToolbarActivity
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import app.binding.EditSmartplugTimerBinding
import extensions.show
import kotlin.LazyThreadSafetyMode
import logging.AppLogger
import jalletor.RadioGroupColorListener
import jalletor.TimerBackgroundResetListener
import jalletor.TimerPickerResetListener
import app.inject.TimerClickListener

class EditSmartplugTimerActivity : ToolbarActivity(2131953399) {

    val binding by lazy(LazyThreadSafetyMode.NONE) { EditSmartplugTimerBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Labels run "00" to "23", so a label's index equals its hour and the picker value can be
         * set straight from the timer's hour.
         */
        @JvmField val hourOptions: Array<String> = (0..23)
            .map { it.toString().padStart(2, '0') }
            .toTypedArray()
        /**
         * Minutes come in quarter-hours, and the picker value is an index into this array, for
         * example 2 for "30".
         */
        @JvmField val minuteOptions = arrayOf("00", "15", "30", "45")
    }

    @JvmField var accentColor: Int = 0
    /**
     * Text colour of a checked day toggle, also applied to the timers header background.
     */
    @JvmField var activeColor: Int = 0
    /**
     * Text colour of an unchecked day toggle.
     */
    private var inactiveColor: Int = 0

    private var isInitialized: Boolean = true

    /**
     * Holds the deserialized list from onResume and stays null until then; updateDayButton counts
     * days from it.
     */
    var timers: MutableList<SmartplugTimer>? = null

    override fun onCreate(savedInstanceState: Bundle?) = binding.run {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        hourPickerEditText.minValue = 0
        hourPickerEditText.maxValue = 23
        hourPickerEditText.displayedValues = hourOptions

        minutePickerEditText.minValue = 0
        minutePickerEditText.maxValue = 3
        minutePickerEditText.displayedValues = minuteOptions

        // The back and delete buttons get listeners built with codes 0 and 1, which select the
        // action inside those listener types.
        backButton.setOnClickListener(jalletor.SmartplugTimerClickListener(this@EditSmartplugTimerActivity, 0))

        deleteButton.setOnClickListener(TimerClickListener(this@EditSmartplugTimerActivity, 1))

        accentColor = ContextCompat.getColor(this@EditSmartplugTimerActivity, R.color.colorAccent)
        activeColor = ContextCompat.getColor(this@EditSmartplugTimerActivity, android.R.color.white)
        inactiveColor = ContextCompat.getColor(this@EditSmartplugTimerActivity, R.color.colorPrimaryTra30)

        plugStateGroup.setOnCheckedChangeListener(RadioGroupColorListener(this, this@EditSmartplugTimerActivity))

        // Each day listener first recolours the toggle; the checked value it sets is already
        // current, so the listener does not fire again. It then runs the per-day limit check with
        // that day's caption and field.
        mon.setOnCheckedChangeListener { _, checked ->
            setDayChecked(mon, checked)
            updateDayButton(mon, R.string.caption_weekdays_monday) { it.monday }

        }

        tue.setOnCheckedChangeListener { _, checked ->
            setDayChecked(tue, checked)
            updateDayButton(tue, R.string.caption_weekdays_tuesday) { it.tuesday }

        }

        wed.setOnCheckedChangeListener { _, checked ->
            setDayChecked(wed, checked)
            updateDayButton(wed, R.string.caption_weekdays_wednesday) { it.wednesday }

        }

        thu.setOnCheckedChangeListener { _, checked ->
            setDayChecked(thu, checked)
            updateDayButton(thu, R.string.caption_weekdays_thursday) { it.thursday }

        }

        fri.setOnCheckedChangeListener { _, checked ->
            setDayChecked(fri, checked)
            updateDayButton(fri, R.string.caption_weekdays_friday) { it.friday }

        }

        sat.setOnCheckedChangeListener { _, checked ->
            setDayChecked(sat, checked)
            updateDayButton(sat, R.string.caption_weekdays_saturday) { it.saturday }
        }

        sun.setOnCheckedChangeListener { _, checked ->
            setDayChecked(sun, checked)
            updateDayButton(sun, R.string.caption_weekdays_sunday) { it.sunday }

        }

        // The hour and minute pickers get their own change listeners, which take this activity.
        hourPickerEditText.setOnValueChangedListener(TimerPickerResetListener(this))

        minutePickerEditText.setOnValueChangedListener(TimerBackgroundResetListener(this))

    }

    // A day may be used by at most four timers
    fun updateDayButton(DayToggleButton: ToggleButton, id: Int, getter: (SmartplugTimer) -> Boolean) = binding.run {
        // Returns early while onResume is filling the controls, so prefilled days never trigger
        // the limit toast.
        if (!isInitialized) return@run
        DayToggleButton.setTextColor(if (DayToggleButton.isChecked) activeColor else inactiveColor)
        timersHeader.setBackgroundColor(activeColor)


        // A null list counts as empty, giving 0.
        var count = (timers ?: ArrayList()).count(getter)
        AppLogger.d("Count $count")
        // For example, if four timers in the list have monday true and the user checks Monday, the
        // count is 4, so the toggle is unchecked again. That change fires the listener with false,
        // which only recolours.
        if (DayToggleButton.isChecked && count >= 4) {
            setDayChecked(DayToggleButton, false)
            Toast.makeText(this@EditSmartplugTimerActivity, "${translate(R.string.plug_timer_max)} ${translate(id)}", Toast.LENGTH_LONG).show()
        }
    }


    fun setDayChecked(toggle: ToggleButton, isChecked: Boolean) {
        toggle.isChecked = isChecked
        toggle.setTextColor(if (isChecked) activeColor else inactiveColor)
    }

    override fun onResume() {
        binding.run {
            super.onResume()

            // With no plug serial, or a blank timer list, the screen closes before any control is
            // touched.
            val plugSerial = intent.getStringExtra("com.selvozo.intent.extra.plug_serial").orEmpty()
            if (plugSerial.isEmpty()) {
                finish()
                return
            }

            val timersJson = intent.getStringExtra("com,sector.intent.extra.timers_json")

            if (timersJson == null || timersJson.isBlank()) {
                finish()
                return
            }

            isInitialized = false

            // The list must deserialize to non-null, or the !! throws.
            timers = Json.deserializeList(timersJson, SmartplugTimer::class.java)!!.toMutableList()
            // An index of -1, which is also the default when the extra is absent, means a new
            // timer. Any other index must lie within the list, or the lookup throws
            // IndexOutOfBoundsException.
            val timerIndex = intent.getIntExtra("com.selvozo.intent.extra.timer_index", -1)

            if (timerIndex > -1) {
                val timer = timers!![timerIndex]

                plugEnableSwitch.isChecked = timer.on
                plugDisableSwitch.isChecked = !timer.on
                hourPickerEditText.value = timer.hour
                // The minute is matched by its padded label, so minute 30 becomes "30" and then
                // index 2.
                val minuteIndex = minuteOptions.indexOf(timer.minute.toString().padStart(2, '0'))
                minutePickerEditText.value = minuteIndex
                setDayChecked(mon, timer.monday)
                setDayChecked(tue, timer.tuesday)
                setDayChecked(wed, timer.wednesday)
                setDayChecked(thu, timer.thursday)
                setDayChecked(fri, timer.friday)
                setDayChecked(sat, timer.saturday)
                setDayChecked(sun, timer.sunday)
                deleteButton.show()
            } else {
                // A new timer defaults to the "on" state.
                plugEnableSwitch.isChecked = true
            }

            isInitialized = true
        }
    }
}
