package lanredex.places

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * Fixed demo data for the hallway: one device, id 13, whose temperature 22 matches the room's
 * statusTemperature.
 */
object HallwayRoom {

  private val temperatureDevice = TemperatureDevice(
    statusBin = "13",
    statusText = "PIR",
    modelBin = "13",
    statusTemperature = "22",
    deviceId = "13",
    deviceType = "CameraPIR",
    lowBattery = false,
  )

  private val device = DemoDevice(temperatureDevice = temperatureDevice)

  val room = DemoRoom(
    modelId = 0,
    modelName = "Hallway",
    roomId = PlaceKey.HALLWAY_PLACE,
    deviceList = listOf(
      device
    ),
    statusBin = "19",
    statusTemperature = 22
  )
}
