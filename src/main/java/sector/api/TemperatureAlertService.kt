/*
 * Declares create, read, update and delete calls for a panel's temperature alerts, each keyed by
 * panel id; reads can be narrowed to one room.
 */
package sector.api

import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert
import result.ApiResult

interface TemperatureAlertService {
    suspend fun deleteTemperatureAlert(
        panelId: String, alertId: String
    ): ApiResult<ApiError, Unit>

    suspend fun getTemperatureAlerts(panelId: String): ApiResult<ApiError, List<TemperatureAlert>>

    suspend fun getTemperatureAlertsForRoom(
        panelId: String, room: String
    ): ApiResult<ApiError, List<TemperatureAlert>>

    /**
     * Returns a TemperatureAlert, while update returns Unit, so only creation hands back an alert
     * from the service.
     */
    suspend fun setTemperatureAlert(
        panelId: String, alert: TemperatureAlert
    ): ApiResult<ApiError, TemperatureAlert>

    suspend fun updateTemperatureAlert(
        panelId: String, alert: TemperatureAlert
    ): ApiResult<ApiError, Unit>
}
