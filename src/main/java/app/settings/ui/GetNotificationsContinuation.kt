/*
 * Loads the logged-in panel's notification channels, removes every event of type
 * home.event.type.climate.alert from each channel, and publishes the outcome to channelsResult as
 * Success or Error. sessionLoading stays true for the whole request.
 */
package app.settings.ui

import com.selvozo.data.dto.settings.NotificationSettingsDto
import result.ApiResult

suspend fun SettingsViewModel.getNotificationsContinuation() {
    sessionLoading.value = true
    val requestDto = NotificationSettingsDto(login.panelId)
    val result = settingsRepository.settingsApi.getNotifications(requestDto)
    val channelsResultState: ChannelsResult
    // Each channel is copied with a filtered events list, so the returned DTOs are not changed. A
    // channel whose events were all removed stays in the list with no events.
    when (result) {
        is ApiResult.Success ->
            channelsResultState = ChannelsResult
                .Success(
                    result.value.map { channelSettingDto ->
                        channelSettingDto.copy(
                            events =
                                channelSettingDto.events.filterNot { eventSettingDto ->
                                    eventSettingDto.eventType == "home.event.type.climate.alert"
                                },
                        )
                    }.toCollection(ArrayList()),
                )
        is ApiResult.Failure ->
            channelsResultState = ChannelsResult.Error(result.error)
    }
    this.channelsResult.value = channelsResultState
    sessionLoading.value = false
}
