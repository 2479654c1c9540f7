/*
 * Edits the timers of one smartplug, named by a serial in the launching intent. The timers come
 * either from a fetch through the view model or as JSON returned by a child screen, and that
 * returned JSON also marks them as changed. Both the list and the changed flag survive recreation
 * through the saved-state bundle. Each resume rebuilds every timer view from the current list.
 * Pressing back asks for confirmation while changes are unsaved.
 */
package com.selvozo.tc.ui.settings.evdavo

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.inject.InjectableActivity
import app.inject.SmartplugSaveClickListener
import app.inject.SmartplugTimerClickListener
import bindings.SmartplugSettingsBinding
import bindings.TimerItemBinding
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.show
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import result.ApiResult
import com.selvozo.models.error.ApiError
import evdavo.EvdavoViewModel
import evdavo.TimerClickListener
import evdavo.TimerItemView

@AndroidEntryPoint
class SmartplugSettingsActivity : InjectableActivity(R.string.smartplug_settings, 9) {

    val binding by lazy(LazyThreadSafetyMode.NONE) { SmartplugSettingsBinding.inflate(layoutInflater) }
    val viewModel by viewModels<EvdavoViewModel>()
    /**
     * Null means nothing is loaded yet. onResume fetches only while this is null, so a restored or
     * returned list is shown without refetching.
     */
    var timers: List<SmartplugTimer>? = null
    /**
     * Set true only by a RESULT_OK in onActivityResult, and it gates the confirmation dialog in
     * onBackPressed.
     */
    private var timersChanged = false

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        timersChanged = savedInstanceState.getBoolean(EXTRA_CHANGED)
        // If the key is absent, timers keeps its value, which is null on a fresh instance.
        savedInstanceState.getString(EXTRA_TIMERS_JSON)?.let { timers = Json.deserializeList(it, SmartplugTimer::class.java) }
        Logger.log("onRestoreInstanceState changed=$timersChanged")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState changed=$timersChanged")
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_CHANGED, timersChanged)
        // This is written only when timers is non-null, so a list that was never loaded restores
        // as null and triggers a fetch.
        timers?.let { outState.putString(EXTRA_TIMERS_JSON, Json.serialize(it)) }
    }

    override fun onBackPressed() {
        // The positive button's lambda calls super.onBackPressed directly, skipping this check, so
        // the activity leaves. Cancel only dismisses the dialog.
        if (timersChanged) {
            // Ask before leaving with unsaved timer changes
            val provider = translationService
            val message = provider.getString(R.string.unsaved_data)
            val ok = provider.getString(android.R.string.ok)
            val cancel = provider.getString(android.R.string.cancel)
            AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.stat_sys_warning)
                    .setMessage(message)
                    .setPositiveButton(ok) { _, _ -> super.onBackPressed() }
                    .setNegativeButton(cancel, null)
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) = with(binding) {
        super.onCreate(savedInstanceState)
        setContentView(root)

        add.setOnClickListener(SmartplugTimerClickListener(this@SmartplugSettingsActivity, 2))
        save.setOnClickListener(SmartplugSaveClickListener(this@SmartplugSettingsActivity, 2))
    }

    override fun onResume() = with(binding) {
        super.onResume()
        // Clearing first keeps views from piling up, because each resume rebuilds the whole list.
        plugLoader.show()
        scroll.hide()
        timerList.clear()

        // Without a serial the activity finishes and nothing below runs.
        val serial = intent.getStringExtra(EXTRA_PLUG_SERIAL) ?: return@with finish()

        if (timers != null) {
            loadTimers(serial)
        } else {
            // postValue hands the result to the main thread, and the observer receives it only
            // while this activity is started.
            val timersResult = MutableLiveData<ApiResult<ApiError, List<SmartplugTimer>>>()
            // The launch runs in the view model's scope rather than the activity's.
            viewModel.viewModelScope.launch {
                timersResult.postValue(viewModel.fetchTimers(serial))
            }
            timersResult.observe(this@SmartplugSettingsActivity) { result ->
                plugLoader.hide()
                // On failure the loader hides but the scroll stays hidden and timers stays null,
                // so the next resume fetches again.
                when (result) {
                    is ApiResult.Success -> {
                        timers = result.value
                        loadTimers(serial)
                    }
                    is ApiResult.Failure -> showApiError(result.value)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A missing intent or extra falls back to "[]", which gives an empty list that still
            // counts as changed.
            val timersJson = data?.getStringExtra(EXTRA_TIMERS_JSON) ?: "[]"
            timers = Json.deserializeList(timersJson, SmartplugTimer::class.java)
            timersChanged = true
        }
    }

    /**
     * If timers is null, this only swaps the loader for the empty scroll view.
     */
    private fun loadTimers(serial: String): Unit = with(binding) {
        plugLoader.hide()
        scroll.show()
        timers?.let { timers ->
            val formatTimers = Json.serialize(timers) ?: "[]"
            timers.forEachIndexed { index, timer ->
                val timerView = TimerItemView(this@SmartplugSettingsActivity)
                val itemBinding = TimerItemBinding.inflate(LayoutInflater.from(this@SmartplugSettingsActivity), timerView, true)
                // For example, hour 7 and minute 5 show as "07:05".
                itemBinding.time.text = String.format("%02d:%02d", timer.hour, timer.minute)
                itemBinding.status.text = translate(if (timer.on) R.string.enabled else R.string.disabled)
                timerView.active = ContextCompat.getColor(this@SmartplugSettingsActivity, R.color.turquoise)
                timerView.inactive = ContextCompat.getColor(this@SmartplugSettingsActivity, android.R.color.white)

                timerView.bindDay(itemBinding.mon, timer.monday)
                timerView.bindDay(itemBinding.tue, timer.tuesday)
                timerView.bindDay(itemBinding.wed, timer.wednesday)
                timerView.bindDay(itemBinding.thu, timer.thursday)
                timerView.bindDay(itemBinding.fri, timer.friday)
                timerView.bindDay(itemBinding.sat, timer.saturday)
                timerView.bindDay(itemBinding.sun, timer.sunday)
                timerView.setOnClickListener(TimerClickListener(this@SmartplugSettingsActivity, serial, index, formatTimers))
                timerList.addItem(timerView)
            }
        }
    }
}

private const val EXTRA_CHANGED = "changed"
private const val EXTRA_PLUG_SERIAL = "com.selvozo.intent.extra.plug_serial"
/**
 * The same key is used for the result intent and the saved-state bundle.
 */
private const val EXTRA_TIMERS_JSON = "com,sector.intent.extra.timers_json"
