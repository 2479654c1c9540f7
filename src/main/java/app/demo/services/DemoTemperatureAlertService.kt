/*
 * Serves temperature alerts for the demo from the temperatureAlerts lists on FirstDemoPanel and
 * SecondDemoPanel, passing forPanel the panelId and one lambda per panel object. Each mutating
 * method builds a new list from the current one and then assigns it back through a second forPanel
 * call. The panel object therefore holds the only state, and later reads see the change. Every
 * method returns ApiResult.Success, and no path here produces an ApiError.
 */
package app.demo.services

import app.demo.panels.FirstDemoPanel
import app.demo.panels.SecondDemoPanel
import app.demo.util.demoDelay
import app.demo.util.forPanel
import sector.api.TemperatureAlertService
import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert

class DemoTemperatureAlertService : TemperatureAlertService {

    override suspend fun deleteTemperatureAlert(panelId: String, alertId: String): ApiResult<ApiError, Unit> {
        demoDelay(300L)
        // The list is copied into a mutable list because removeIf needs one. removeIf drops every
        // alert with that id, so duplicates are removed together. An unknown id leaves the list as
        // it was, and the call still reports success.
        val alerts = forPanel(panelId, { FirstDemoPanel.temperatureAlerts }, { SecondDemoPanel.temperatureAlerts }).toMutableList()
        alerts.removeIf { it.id == alertId }
        forPanel(panelId, { FirstDemoPanel.temperatureAlerts = alerts }, { SecondDemoPanel.temperatureAlerts = alerts })

        return ApiResult.Success(Unit)
    }

    override suspend fun getTemperatureAlerts(panelId: String): ApiResult<ApiError, List<TemperatureAlert>> {
        demoDelay(300L)
        return ApiResult.Success(forPanel(panelId, { FirstDemoPanel.temperatureAlerts }, { SecondDemoPanel.temperatureAlerts }))
    }

    override suspend fun getTemperatureAlertsForRoom(panelId: String, roomId: String): ApiResult<ApiError, List<TemperatureAlert>> {
        demoDelay(300L)
        val alerts = forPanel(panelId, { FirstDemoPanel.temperatureAlerts }, { SecondDemoPanel.temperatureAlerts }).filter { it.roomId == roomId }
        return ApiResult.Success(alerts)
    }

    override suspend fun setTemperatureAlert(panelId: String, temperatureAlert: TemperatureAlert): ApiResult<ApiError, TemperatureAlert> {
        demoDelay(300L)
        // The alert is appended without checking ids, so setting an alert whose id already exists
        // leaves two entries. The caller's alert is returned as given.
        val alerts = forPanel(
            panelId,
            { FirstDemoPanel.temperatureAlerts + temperatureAlert },
            { SecondDemoPanel.temperatureAlerts + temperatureAlert }
        )
        forPanel(panelId, { FirstDemoPanel.temperatureAlerts = alerts }, { SecondDemoPanel.temperatureAlerts = alerts })
        return ApiResult.Success(temperatureAlert)
    }

    override suspend fun updateTemperatureAlert(panelId: String, temperatureAlert: TemperatureAlert): ApiResult<ApiError, Unit> {
        demoDelay(300L)
        // Only roomId, sensorId and both thresholds are taken from the argument, and other fields
        // keep their stored values. If no id matches, the list is written back unchanged.
        val alerts = forPanel(panelId, { FirstDemoPanel.temperatureAlerts }, { SecondDemoPanel.temperatureAlerts }).map {
            if (it.id == temperatureAlert.id) {
                it.copy(
                    roomId = temperatureAlert.roomId,
                    sensorId = temperatureAlert.sensorId,
                    thresholdHigh = temperatureAlert.thresholdHigh,
                    thresholdLow = temperatureAlert.thresholdLow
                )
            } else {
                it
            }
        }
        forPanel(panelId, { FirstDemoPanel.temperatureAlerts = alerts }, { SecondDemoPanel.temperatureAlerts = alerts })
        return ApiResult.Success(Unit)
    }
}
