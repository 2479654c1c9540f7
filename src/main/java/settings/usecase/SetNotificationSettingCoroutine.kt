/*
 * Sends one event toggle: the channel, event and enabled flag come from the params, and the panel
 * id comes from the use case's login.
 */
package settings.usecase

import com.selvozo.data.settings.model.ToggleEventSettingDto

internal suspend fun setNotificationSettingCoroutine(
    useCase: SetNotificationSettingUseCase,
    params: SetNotificationSettingUseCase.Params,
) = useCase.api.settingsApi.setNotificationSetting(
    ToggleEventSettingDto(
        panelId = useCase.login.panelId,
        channel = params.channel,
        eventType = params.event,
        enabled = params.isEnabled,
    ),
)
