/*
 * Loads notification settings for the current panel. It waits for the panel flow's first value,
 * requests settings for that panel id, and maps each channel and its events into domain models.
 */
package settings.usecase

import app.repository.PanelService
import app.repository.SettingsRepository
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.domain.settings.model.ChannelSettingModel
import com.selvozo.domain.settings.model.EventSettingModel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.flow.first as awaitResult
import result.ApiResult

internal suspend fun getNotificationsSettingsCoroutine(
    api: SettingsRepository,
    panelRepository: PanelService,
): ApiResult<PanelError, List<ChannelSettingModel>> {
    // first() suspends until the flow emits once and then stops collecting, so only the current
    // panel is used.
    val currentPanelModel = panelRepository.dataSource.panelFlow.awaitResult()
    // Any failure to read the current panel is reported as "no panel available"
    if (currentPanelModel !is ApiResult.Success) {
        return ApiResult.Failure(PanelError.NoPanelAvailable)
    }
    val dto = NotificationSettingsDto(currentPanelModel.value.panelId)
    val channelsResult = api.settingsApi.getNotifications(dto)
    // A failed settings call is returned unchanged. On success the channels and their events keep
    // their order, and each event keeps its enabled flag.
    return when (channelsResult) {
        is ApiResult.Success -> ApiResult.Success(
            channelsResult.value.map { channel ->
                ChannelSettingModel(
                    channel.channel,
                    channel.translationKey,
                    channel.events.map { event ->
                        EventSettingModel(
                            event.eventType,
                            event.translationKey,
                            event.enabled,
                        )
                    },
                )
            },
        )

        is ApiResult.Failure -> channelsResult
    }
}
