/*
 * Chooses what enabling push notifications means from the current config. If app notifications are
 * off, it saves the setting and records the result in state. Otherwise, if system notifications
 * are off, it only tells the UI through the event channel.
 */
package app.automation.tips

import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.AutomationEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.usecase.SetNotificationSettingUseCase

internal class TurnOnPushNotificationsCoroutine(private val viewModel: AutomationTipsViewModel) {
    suspend operator fun invoke() {
        val currentUiState = viewModel.uiState.value.pushNotificationsConfig
        when {
            currentUiState.isAppNotificationsEnabled.not() -> {
                // Runs as its own job in viewModelScope, so invoke returns before the save
                // finishes.
                viewModel.viewModelScope.launch {
                    // Clears any previous error and marks the request as running before the call.
                    viewModel.uiStateFlow.update { state ->
                        state.copy(isOperationInProgress = true, errorStatus = null)
                    }

                    val resultId = viewModel.enableNotificationsUseCase(SetNotificationSettingUseCase.Params("push", "home.event.type.local", true))

                    when (resultId) {
                        is ApiResult.Success -> {
                            viewModel.uiStateFlow.update { state ->
                                state.copy(isOperationInProgress = false,
                                    pushNotificationsConfig = state.pushNotificationsConfig.copy(isAppNotificationsEnabled = true))
                            }
                            viewModel.trackingUtil.onTrackingUpdate(AutomationEvent.TipsNotificationPrefsUpdated)

                            // Reads the state after the update above. For example, if the config
                            // was loaded with system notifications off, a successful save sends
                            // SystemPushNotificationsNotEnabled instead of
                            // AppPushNotificationsEnabled.
                            if (viewModel.uiStateFlow.value.pushNotificationsConfig.isSystemNotificationsEnabled.not())
                                viewModel.eventChannel.send(PushNotificationsStatus.SystemPushNotificationsNotEnabled)
                            else
                                viewModel.eventChannel.send(PushNotificationsStatus.AppPushNotificationsEnabled)
                        }

                        is ApiResult.Failure -> {
                            // The app notifications flag is left unchanged on failure; only the
                            // progress flag and the error change.
                            viewModel.uiStateFlow.update { state ->
                                state.copy(isOperationInProgress = false,
                                    errorStatus = when (resultId.error) {
                                        is ApiError.ConnectionProblem -> TipsErrorStatus.NoInternet
                                        is ApiError.Timeout -> TipsErrorStatus.SystemsNotResponding
                                        else -> TipsErrorStatus.GenericFailure
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // Reached only when app notifications are already on. If both are on, no branch
            // matches and nothing happens.
            currentUiState.isSystemNotificationsEnabled.not() -> {
                viewModel.eventChannel.send(PushNotificationsStatus.SystemPushNotificationsNotEnabled)
            }
        }
    }
}
