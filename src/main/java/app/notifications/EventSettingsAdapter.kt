/*
 * Binds each event of one notification channel to a list row with its translated name and an
 * on/off slider. Toggling a slider saves the new state for that event and channel in the fragment
 * view model's scope, and the outcome is written to a fresh LiveData. The row observes that
 * LiveData, and EventSettingResultHandler shows any error and flips the slider back.
 */
package app.notifications

import android.view.View
import android.widget.TextView
import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.settings.ui.SimpleResult
import app.settings.ui.setNotificationSettingsContinuation
import app.ui4.SimpleListAdapter
import kotlinx.coroutines.launch

class EventSettingsAdapter(
    private val activity: NotificationsFragment,
    private val channel: ChannelSettingDto,
    private val listener: ResourceProvider
) : SimpleListAdapter<Any?>(
    activity.requireContext(),
    R.layout.cell_event_setting,
    channel.events
) {
    override fun bindView(view: View, item: Any?) {
        // Throws ClassCastException if an item in channel.events is not an EventSettingDto.
        val setting = item as EventSettingDto
        // Without a translation key, the row gets no name, slider state or listener.
        val translationKey = setting.translationKey ?: return
        val eventNameTv = view.findViewById<TextView>(R.id.event_name)
        eventNameTv.setText(listener.get(translationKey))
        val slider = view.findViewById<Slider>(R.id.slider)
        slider.setState(setting.enabled)
        // A new handler on every bind ties the slider to this row's setting.
        // NotificationSettingsCallbacks' slider kind: the new state saved for this event and channel in the view
        // model's scope, its result handed to EventSettingResultHandler.
        slider.setOnStateChangeListener(object : Slider.OnStateChangeListener {
            override fun onStateChanged(state: Boolean) {
                val result = MutableLiveData<SimpleResult>()
                activity.viewModel.viewModelScope.launch {
                    activity.viewModel.setNotificationSettingsContinuation(result, setting.eventType, channel.channel, state)
                }
                // Passing state means an error resets the slider to !state, undoing this toggle.
                result.observe(activity.viewLifecycleOwner, EventSettingResultHandler(activity, slider, state))
            }
        })
    }
}
