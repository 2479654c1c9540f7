package lanredex.places

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.HumidityDeviceDTO
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * Demo data for the kids room: a window contact (id 16) and a smoke detector (id 17).
 */
object KidsRoom {


  private val temperatureDevice = TemperatureDevice(
    statusBin = "16",
    statusText = "Window",
    modelBin = "16",
    statusTemperature = "24",
    deviceId = "16",
    deviceType = "MagneticContact",
    batteryStatus = 1,
    mountType = MountType.WINDOW,
    lowBattery = false
  )

  /**
   * The unnamed null is matched by position, so it must stay right after statusBin.
   */
  private val entranceDevice = EntranceDevice(
    modelId = "16",
    name = "Window",
    type = EntranceType.MAGNET,
    open = true,
    isOpen = false,
    unlocked = false,
    statusBin = "16",
    null,
    batteryStatus = 1,
    mountType = MountType.WINDOW
  )

  /**
   * Entrance and temperature readings of the same device, id 16.
   */
  private val device1 = DemoDevice(
    entranceDevice = entranceDevice,
    temperatureDevice = temperatureDevice
  )


  private val temperatureDevice2 = TemperatureDevice(
    statusBin = "17",
    statusText = "Smoke Detector",
    modelBin = "17",
    statusTemperature = "25",
    deviceId = "17",
    deviceType = "SmokeDetector",
    lowBattery = false
  )

  private val humidityDeviceDTO = HumidityDeviceDTO(
    statusBin = "17",
    modelBin = "Smoke Detector",
    statusHumidity = "17",
    statusTemperature = "34",
    deviceId = "17",
    deviceType = "SmokeDetector",
    batteryStatus = false,
  )

  /**
   * Device 17 carries both temperature and humidity readings.
   */
  private val device2 = DemoDevice(
    temperatureDevice = temperatureDevice2,
    humidityDevice = humidityDeviceDTO
  )

  /**
   * The room's statusTemperature is an Int, while the device readings are strings.
   */
  val room = DemoRoom(
    modelId = 0,
    modelName = "Kids Room",
    roomId = PlaceKey.KIDS_ROOM_PLACE,
    deviceList = listOf(
      device1,
      device2
    ),
    statusBin = "13",
    statusTemperature = 25
  )

}
