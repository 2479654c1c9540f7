/*
 * Fixed demo data: a Hallway room with one device wrapping a single temperature reading, built
 * when the object is first accessed.
 */
package lanredex.places

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object HallwayRoom {

  private val temperatureDevice = TemperatureDevice(
    deviceId = "13",
    name = "PIR",
    serialNo = "13",
    temperature = "22",
    mountIndex = "13",
    deviceType = "CameraPIR",
    lowBattery = false,
  )

  private val device = DemoDevice(temperatureDevice = temperatureDevice)

  /**
   * averageTemperature is given literally and matches the sole reading, 22.
   */
  val room = DemoRoom(
    index = 0,
    name = "Hallway",
    key = PlaceKey.HALLWAY_PLACE,
    devices = listOf(
      device
    ),
    roomId = "19",
    averageTemperature = 22
  )
}
