package app.lanredex.presets

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object OfficePreset {
    /**
     * This room has a temperature device but no entrance entry, and it leaves battery level and
     * mount type unset.
     */
    val preset = DemoRoom(
        id = 0,
        name = "Office",
        alias = PlaceKey.OFFICE_PLACE,
        place = "10",
        value = 21,
        devices = listOf(
            DemoDevice(
                temp = TemperatureDevice(
                    alias = "9", name = "Motion Detector", place = "9", value = "21", serialNo = "9",
                    deviceType = "InfraredMotionDetector", isLowBattery = false,
                ),
            ),
        ),
    )
}
