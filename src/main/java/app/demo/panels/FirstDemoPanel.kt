package app.demo.panels

import app.panel4.TemperatureAlerts
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * The demo house panel ("1"): its temperature alerts live in TemperatureAlerts.
 */
object FirstDemoPanel {
    var temperatureAlerts: List<TemperatureAlert>
        get() = TemperatureAlerts.temperatureAlerts
        set(value) {
            TemperatureAlerts.temperatureAlerts = value
        }
}
