/*
 * Defines fixed demo data for an office: one DemoRoom whose only device is an infrared motion
 * detector with id "9".
 */
package app.lanredex.presets

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object OfficePreset {
    /**
     * Unlike the contact presets, this device has a TemperatureDevice but no EntranceDevice.
     */
    val preset = DemoRoom(
        index = 0,
        name = "Office",
        key = PlaceKey.OFFICE_PLACE,
        roomId = "10",
        averageTemperature = 21,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "9", name = "Motion Detector", serialNo = "9", temperature = "21", mountIndex = "9",
                    deviceType = "InfraredMotionDetector", lowBattery = false,
                ),
            ),
        ),
    )
}
