/*
 * Holds temperature alerts in memory, starting empty; callers replace the list by assigning a new
 * one.
 */
package app.panel4

import com.selvozo.models.temperaturealert.TemperatureAlert

object TemperatureAlerts {
    var temperatureAlerts: List<TemperatureAlert> = emptyList<TemperatureAlert>()
}
