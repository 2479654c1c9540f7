/*
 * Holds the notification tips dialog state and hands each user request to a one-shot coroutine
 * class that works directly on this view model's flow and channel. State lives in uiStateFlow and
 * is exposed read-only as uiState, while one-off outcomes go through eventChannel.
 */
package app.automation.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.automation.GetPushNotificationsConfigurationUseCase
import app.dashboard.TrackingCallback
import com.selvozo.domain.automation.model.PushNotificationsConfigModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.usecase.SetNotificationSettingUseCase

internal class AutomationTipsViewModel(
    val pushConfigUseCase: GetPushNotificationsConfigurationUseCase,
    val enableNotificationsUseCase: SetNotificationSettingUseCase,
    val trackingUtil: TrackingCallback,
) : ViewModel() {

    /**
     * Starts idle with a config built from two false values until loadSystemPushConfig stores the
     * real one.
     */
    val uiStateFlow = MutableStateFlow(
        NotificationTipsUiState(
            isLoading = false,
            isOperationInProgress = false,
            pushNotificationsConfig = PushNotificationsConfigModel(false, false),
            errorStatus = null
        )
    )

    internal val uiState = uiStateFlow.asStateFlow()
    /**
     * Buffered so that sends from the coroutines don't suspend while no collector is attached, up
     * to the buffer size.
     */
    val eventChannel = Channel<PushNotificationsStatus>(Channel.BUFFERED)

    /** Loads the push configuration again (the dialog does it on each start). */
    fun loadSystemPushConfig() {
        viewModelScope.launch { LoadSystemPushConfigCoroutine(this@AutomationTipsViewModel)() }
    }

    fun onMaybeLater() {
        viewModelScope.launch { MaybeLaterCoroutine(this@AutomationTipsViewModel)() }
    }

    fun turnOnPushNotifications() {
        viewModelScope.launch { TurnOnPushNotificationsCoroutine(this@AutomationTipsViewModel)() }
    }
}
