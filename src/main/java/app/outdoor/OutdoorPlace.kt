package app.outdoor

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * The outdoor place of the second demo panel (FloorPlans.outdoor): one temperature sensor.
 */

object OutdoorPlace {
    val place = DemoRoom(
        0, "Outdoor", PlaceKey.OUTDOOR_PLACE,
        listOf(DemoDevice(TemperatureDevice("37", "Temperature sensor", "37", "12", "37", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "37", 12
    )
}
