/*
 * Defines fixed demo data for a bedroom: one DemoRoom holding a single magnetic window contact,
 * described twice, once as a TemperatureDevice and once as an EntranceDevice, both carrying the id
 * and serial "14".
 */
package app.lanredex.presets

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object BedroomPreset {
    /**
     * The device's temperature string "20" matches averageTemperature 20, and closed = false shows
     * the window as open, with no lastChanged time.
     */
    val preset = DemoRoom(
        index = 0,
        name = "Bedroom",
        key = PlaceKey.BEDROOM_PLACE,
        roomId = "8",
        averageTemperature = 20,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "14", name = "Window", serialNo = "14", temperature = "20", mountIndex = "14", batteryStatus = 1,
                    mountType = MountType.WINDOW, deviceType = "MagneticContact", lowBattery = false,
                ),
                entranceDevice = EntranceDevice(
                    name = "Window", type = EntranceType.MAGNET, closed = false,
                    lowBattery = false, tampered = false,
                    serial = "14", lastChanged = null, batteryStatus = 1, mountType = MountType.WINDOW, id = "14",
                ),
            ),
        ),
    )
}
