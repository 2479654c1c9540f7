/*
 * Keeps its own temperature alert list, which stays empty until a caller assigns one.
 */
package app.panel4

import com.selvozo.models.temperaturealert.TemperatureAlert

object TemperatureAlertsBackup {
    var temperatureAlerts: List<TemperatureAlert> = emptyList<TemperatureAlert>()
}
