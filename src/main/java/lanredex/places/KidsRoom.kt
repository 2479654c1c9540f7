/*
 * Fixed demo data for a Kids Room holding two devices. The first joins a window contact's entrance
 * state, shown open, with its temperature. The second joins a smoke detector's temperature and
 * humidity. Each device's records repeat the same id and serial, here 16 and 17.
 */
package lanredex.places

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.ComponentType
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.HumidityDeviceDTO
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

object KidsRoom {


  private val temperatureDevice = TemperatureDevice(
    deviceId = "16",
    name = "Window",
    serialNo = "16",
    temperature = "24",
    mountIndex = "16",
    deviceType = "MagneticContact",
    batteryStatus = 1,
    mountType = MountType.WINDOW,
    lowBattery = false
  )

  /**
   * The unnamed null is matched by position, so it must stay right after serial.
   */
  private val entranceDevice = EntranceDevice(
    id = "16",
    name = "Window",
    type = EntranceType.MAGNET,
    closed = false,
    lowBattery = false,
    tampered = false,
    serial = "16",
    null,
    batteryStatus = 1,
    mountType = MountType.WINDOW
  )

  private val device1 = DemoDevice(
    entranceDevice = entranceDevice,
    temperatureDevice = temperatureDevice
  )


  /**
   * Omitted fields such as batteryStatus and mountType take TemperatureDevice's defaults.
   */
  private val temperatureDevice2 = TemperatureDevice(
    deviceId = "17",
    name = "Smoke Detector",
    serialNo = "17",
    temperature = "25",
    mountIndex = "17",
    deviceType = "SmokeDetector",
    lowBattery = false
  )

  /**
   * The component type is resolved from an API string when the object initializes.
   */
  private val humidityDeviceDTO = HumidityDeviceDTO(
    id = "17",
    label = "Smoke Detector",
    serialNo = "17",
    humidity = "34",
    deviceId = "17",
    componentType = ComponentType.byApiValue("SmokeDetector"),
    lowBattery = false,
  )

  private val device2 = DemoDevice(
    temperatureDevice = temperatureDevice2,
    humidityDeviceDTO = humidityDeviceDTO
  )

  /**
   * averageTemperature is a literal, not derived from the devices, whose readings are 24 and 25;
   * edit it by hand when changing them.
   */
  val room = DemoRoom(
    index = 0,
    name = "Kids Room",
    key = PlaceKey.KIDS_ROOM_PLACE,
    devices = listOf(
      device1,
      device2
    ),
    roomId = "13",
    averageTemperature = 25
  )

}
