/*
 * Creates or updates a temperature alert for the current panel, then turns on push notifications
 * for climate alert events on that panel. The panel id comes from the first panel flow value and
 * is copied into the alert before it is sent, replacing any panelId the caller set. An alert that
 * has an id is updated, and one without an id is created. A failure in the panel lookup or in the
 * save returns a Failure with its ApiError, and the notification toggle is not sent in that case.
 */
package app.temperaturealert

import preferences.LiveAppPreferences
import app.repository.PanelService
import app.repository.SettingsRepository
import result.ApiResult
import result.ApiResult.Success as Data
import result.ApiResult.Failure as ErrorMessage
import com.selvozo.data.settings.model.ToggleEventSettingDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sector.api.TemperatureAlertService

class SaveTemperatureAlertUseCase(
        private val panelRepository: PanelService,
        private val api: TemperatureAlertService,
        private val notifications: SettingsRepository,
        val liveAppPreferences: LiveAppPreferences,
        private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(alert: TemperatureAlert): ApiResult<ApiError, TemperatureAlert> = withContext(dispatcher) {
        val panel = when (val result = panelRepository.dataSource.panelFlow.first()) {
            is Data -> result.value
            is ErrorMessage -> return@withContext ErrorMessage(result.error)
        }

        val newAlert = alert.copy(panelId = panel.panelId)
        if (alert.id != null) {
            val updatedAlert = api.updateTemperatureAlert(panel.panelId, alert = newAlert)
            if (updatedAlert is ErrorMessage) return@withContext ErrorMessage(updatedAlert.error)
            // The result of this toggle is not inspected, so the value returned depends only on
            // the alert save.
            notifications.settingsApi.setNotificationSetting(
                ToggleEventSettingDto(
                    panelId = panel.panelId,
                    channel = "push",
                    eventType = "home.event.type.climate.alert",
                    enabled = true
                )
            )
            // Returns the locally built newAlert, because the update response is checked only for
            // failure.
            return@withContext Data(newAlert)
        } else {
            val createdAlert = when (val result = api.setTemperatureAlert(panel.panelId, newAlert)) {
                is ErrorMessage -> return@withContext ErrorMessage(result.error)
                is Data -> result.value
            }
            notifications.settingsApi.setNotificationSetting(
                ToggleEventSettingDto(
                    panelId = panel.panelId,
                    channel = "push",
                    eventType = "home.event.type.climate.alert",
                    enabled = true
                )
            )
            // Unlike the update path, this returns the alert from the server's create response
            // rather than newAlert.
            return@withContext Data(createdAlert)
        }
    }
}
