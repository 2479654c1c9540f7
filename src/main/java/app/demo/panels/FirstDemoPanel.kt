package app.demo.panels

import app.panel4.TemperatureAlerts
import app.demo.DemoFloors
import config.DemoConstants
import app.panel4.DeviceRegistry
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * The demo house panel ("1"): its floors are DeviceRegistry's; its temperature alerts live in TemperatureAlerts.
 */
object FirstDemoPanel {
    var temperatureAlerts: List<TemperatureAlert>
        get() = TemperatureAlerts.temperatureAlerts
        set(value) {
            TemperatureAlerts.temperatureAlerts = value
        }

    val property: DemoFloors
        get() = DeviceRegistry.places

    val temperatureDevices: List<TemperatureDevice>
        get() = DeviceRegistry.getDeviceNames()

    /** The panel's name in the panel list and on its screens. */
    val label: String = DemoConstants.panelDisplayName

    /** Whether the panel has the BrameNia feature (the demo's setting). */
    val enabled: Boolean = DemoConstants.brameNia
}
