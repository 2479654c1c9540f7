/*
 * Saves one notification toggle as a suspend function object run in a caller-supplied scope. It
 * waits for the current panel, marks the setting as selected, sends the change to the settings
 * API, routes any failure to the view model's error channel and then emits a SettingChanged
 * action.
 */
package app.notifications.ui

import result.ApiResult
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.Panel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class SaveSettingsCoroutine(
    private val viewModel: NotificationSettingsViewModel,
    private val item: NotificationSettingItemModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without marking or saving anything when no panel is loaded or the panel has no
        // id.
        val panel: Panel = viewModel.panelState.first().getOrNull() ?: return
        val panelId = panel.panelId ?: return
        val setting = item.setting

        viewModel.selectedEvents.update { it + setting }

        val api = viewModel.api
        val eventApiValue = setting.eventType.apiValue
        val channelApiValue = setting.channel.apiValue

        // Step 1: Save to backend
        when (val result = api.settingsApi.setNotificationSetting(
            ToggleEventSettingDto(panelId = panelId, channel = channelApiValue, eventType = eventApiValue, enabled = enabled)
        )) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> {
                viewModel.errorChannel.emit(result.error)
            }
        }

        // Step 2: Report the changed setting, whether or not saving succeeded
        viewModel.action.emit(SettingsAction.SettingChanged(setting, panelId))
    }
}
