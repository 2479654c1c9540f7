package app.demo.panels

import app.panel4.TemperatureAlertsBackup
import app.demo.DemoFloors
import config.DemoConstants
import app.panel4.FloorRegistry
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * The demo summer cabin panel ("2"): its floors are FloorRegistry's; its temperature alerts live in TemperatureAlertsBackup.
 */
object SecondDemoPanel {
    var temperatureAlerts: List<TemperatureAlert>
        get() = TemperatureAlertsBackup.temperatureAlerts
        set(value) {
            TemperatureAlertsBackup.temperatureAlerts = value
        }

    val property: DemoFloors
        get() = FloorRegistry.places

    val temperatureDevices: List<TemperatureDevice>
        get() = FloorRegistry.getDeviceNames()

    /** The panel's name in the panel list and on its screens. */
    val label: String = "Summer cabin"

    /** Whether the panel has the BrameNia feature (the demo's setting). */
    val enabled: Boolean = DemoConstants.brameNia
}
