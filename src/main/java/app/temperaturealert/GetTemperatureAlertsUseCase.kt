/*
 * Fetches temperature alerts for the current panel and checks whether any alert is currently
 * triggered. invoke takes the panel id from the first panel flow value. It then requests either
 * one room's alerts or the whole panel's alerts, and passes any failure back with its ApiError.
 * getHasActiveAlert takes an alert list, fetches the panel's thermostat readings, and walks
 * sections, places and components until a matching alert is out of threshold.
 */
package app.temperaturealert

import app.misc.isOutOfThreshold
import app.repository.PanelService
import result.ApiResult
import result.ApiResult.Success as Data
import result.ApiResult.Failure as ErrorMessage
import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sector.api.TemperatureAlertService

class GetTemperatureAlertsUseCase(private val panelRepository: PanelService, private val api: TemperatureAlertService, internal val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(roomId: String?): ApiResult<ApiError, List<TemperatureAlert>> = withContext(dispatcher) {
        val panel = when (val result = panelRepository.dataSource.panelFlow.first()) {
            is Data -> result.value
            is ErrorMessage -> return@withContext ErrorMessage(result.error)
        }
        // A non-null roomId selects the per-room request, while a null roomId falls through the
        // elvis to the whole-panel request.
        val result = roomId?.let {
            api.getTemperatureAlertsForRoom(panelId = panel.panelId, room = it)
        } ?: api.getTemperatureAlerts(panel.panelId)
        when (result) {
            is Data -> return@withContext Data(result.value)
            is ErrorMessage -> return@withContext ErrorMessage(result.error)
        }
    }

    suspend fun getHasActiveAlert(alerts: List<TemperatureAlert>): Boolean = withContext(dispatcher) {
        // Failing to get the panel or the temperature readings yields false rather than an error,
        // so the caller gets the same answer as for "no active alert".
        val panel = panelRepository.dataSource.panelFlow.first().getOrNull() ?: return@withContext false

        val thermostat = panelRepository.temperatureApi.getLanreDexTemperatures(PanelIDWrapper(panel.panelId)).getOrNull()
                ?: return@withContext false

        thermostat.sections.forEach { floor ->
            floor.places.forEach { room ->
                room.components.forEach {
                    val deviceTemperature = it.temperature
                    alerts.forEach { alert ->
                        // Sensor alerts use the device reading when there is one, others the room average
                        val temperature = if (alert.sensorId != null && deviceTemperature != null) deviceTemperature else "${room.averageTemperature}"
                        // An alert matches a component when the room ids are equal and the alert
                        // either has no sensorId or names this device. The first matching alert
                        // that is out of threshold returns true at once, so the remaining rooms
                        // are skipped.
                        if (alert.roomId == room.roomId && (alert.sensorId == null || alert.sensorId == it.deviceId) && isOutOfThreshold(alert, temperature)) {
                            return@withContext true
                        }
                    }
                }
            }
        }
        return@withContext false
    }
}
