/*
 * Defines fixed demo data for a guest room: one DemoRoom with a single magnetic door contact,
 * given both a TemperatureDevice and an EntranceDevice view that share the id and serial "14".
 */
package app.lanredex.presets

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object GuestRoomPreset {
    /**
     * Here closed = true shows the door shut, and the device temperature "23" equals
     * averageTemperature 23; index is 0, as in the other presets.
     */
    val preset = DemoRoom(
        index = 0,
        name = "Guest Room",
        key = PlaceKey.GUEST_BEDROOM_PLACE,
        roomId = "9",
        averageTemperature = 23,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "14", name = "Door", serialNo = "14", temperature = "23", mountIndex = "14",
                    batteryStatus = 1, mountType = MountType.DOOR, deviceType = "MagneticContact", lowBattery = false,
                ),
                entranceDevice = EntranceDevice(
                    name = "Door", type = EntranceType.MAGNET, closed = true,
                    lowBattery = false, tampered = false, serial = "14", lastChanged = null,
                    batteryStatus = 1, mountType = MountType.DOOR, id = "14",
                ),
            ),
        ),
    )
}
