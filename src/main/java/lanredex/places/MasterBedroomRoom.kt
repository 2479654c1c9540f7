/*
 * Fixed demo data for a Master Bedroom with two devices: a window contact, shown closed, paired
 * with its temperature, and a smoke detector paired with temperature and humidity readings.
 * Records of one device share id and serial, 14 for the window and 15 for the detector, while the
 * room itself uses roomId 14.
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

object MasterBedroomRoom {

    private val temperatureDevice = TemperatureDevice(
      deviceId = "14",
      name = "Window",
      serialNo = "14",
      temperature = "23",
      mountIndex = "14",
      deviceType = "MagneticContact",
      batteryStatus = 1,
      mountType = MountType.WINDOW,
      lowBattery = false
    )

    /**
     * The unnamed null is matched by position, so it must stay right after serial.
     */
    private val entranceDevice = EntranceDevice(
      id = "14",
      name = "Window",
      type = EntranceType.MAGNET,
      closed = true,
      lowBattery = false,
      tampered = false,
      serial = "14",
      null,
      batteryStatus = 1,
      mountType = MountType.WINDOW
    )

    private val device1 = DemoDevice(
      entranceDevice = entranceDevice,
      temperatureDevice = temperatureDevice
    )


  /**
   * No batteryStatus or mountType is passed, so the constructor defaults apply.
   */
  private val temperatureDevice2 = TemperatureDevice(
    deviceId = "15",
    name = "Smoke Detector",
    serialNo = "15",
    temperature = "24",
    mountIndex = "15",
    deviceType = "SmokeDetector",
    lowBattery = false
  )

  private val humidityDeviceDTO = HumidityDeviceDTO(
    id = "15",
    label = "Smoke Detector",
    serialNo = "15",
    humidity = "37",
    deviceId = "15",
    componentType = ComponentType.byApiValue("SmokeDetector"),
    lowBattery = false
  )

    /**
     * Public, unlike device1, so other code can reach it as MasterBedroomRoom.device2.
     */
    val device2 = DemoDevice(
      temperatureDevice = temperatureDevice2,
      humidityDeviceDTO = humidityDeviceDTO
    )

    /**
     * averageTemperature is written literally; with readings of 23 and 24, it must be updated by
     * hand if either changes.
     */
    val room = DemoRoom(
      index = 0,
      name = "Master Bedroom",
      key = PlaceKey.MASTER_BEDROOM_PLACE,
      devices = listOf(
        device1, device2
      ),
      roomId = "14",
      averageTemperature = 24
    )
}
