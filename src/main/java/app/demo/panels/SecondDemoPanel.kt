package app.demo.panels

import app.panel4.TemperatureAlertsBackup
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * The demo summer cabin panel ("2"): its temperature alerts live in TemperatureAlertsBackup.
 */
object SecondDemoPanel {
    var temperatureAlerts: List<TemperatureAlert>
        get() = TemperatureAlertsBackup.temperatureAlerts
        set(value) {
            TemperatureAlertsBackup.temperatureAlerts = value
        }
}
