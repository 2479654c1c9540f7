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
     * This demo room's single device appears both as a temperature reading and as an entrance. The
     * room value 20 matches the reading "20", and the entrance is triggered here.
     */
    val preset = DemoRoom(
        id = 0,
        name = "Bedroom",
        alias = PlaceKey.BEDROOM_PLACE,
        place = "8",
        value = 20,
        devices = listOf(
            DemoDevice(
                temp = TemperatureDevice(
                    alias = "14", name = "Window", place = "14", value = "20", serialNo = "14", batteryLevel = 1,
                    type = MountType.WINDOW, deviceType = "MagneticContact", isLowBattery = false,
                ),
                entrance = EntranceDevice(
                    name = "Window", entranceType = EntranceType.MAGNET, isTriggered = true,
                    isLowBattery = false, isTampered = false,
                    place = "14", lastChanged = null, batteryLevel = 1, type = MountType.WINDOW, alias = "14",
                ),
            ),
        ),
    )
}
