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
     * This demo room's single device appears both as a temperature reading and as an entrance. The
     * room value 23 matches the reading "23", and the entrance is not triggered.
     */
    val preset = DemoRoom(
        id = 0,
        name = "Guest Room",
        alias = PlaceKey.GUEST_BEDROOM_PLACE,
        place = "9",
        value = 23,
        devices = listOf(
            DemoDevice(
                temp = TemperatureDevice(
                    alias = "14", name = "Door", place = "14", value = "23", serialNo = "14",
                    batteryLevel = 1, type = MountType.DOOR, deviceType = "MagneticContact", isLowBattery = false,
                ),
                entrance = EntranceDevice(
                    name = "Door", entranceType = EntranceType.MAGNET, isTriggered = false,
                    isLowBattery = false, isTampered = false, place = "14", lastChanged = null,
                    batteryLevel = 1, type = MountType.DOOR, alias = "14",
                ),
            ),
        ),
    )
}
