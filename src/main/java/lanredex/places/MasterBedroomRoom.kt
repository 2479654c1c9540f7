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
 * Demo data for the master bedroom, built like KidsRoom: a closed window contact (id 14) and a
 * smoke detector (id 15).
 */
object MasterBedroomRoom {

    private val temperatureDevice = TemperatureDevice(
      statusBin = "14",
      statusText = "Window",
      modelBin = "14",
      statusTemperature = "23",
      deviceId = "14",
      deviceType = "MagneticContact",
      batteryStatus = 1,
      mountType = MountType.WINDOW,
      lowBattery = false
    )

    /**
     * The unnamed null is matched by position, so it must stay right after statusBin.
     */
    private val entranceDevice = EntranceDevice(
      modelId = "14",
      name = "Window",
      type = EntranceType.MAGNET,
      open = false,
      isOpen = false,
      unlocked = false,
      statusBin = "14",
      null,
      batteryStatus = 1,
      mountType = MountType.WINDOW
    )

    /**
     * Entrance and temperature readings of the same device, id 14.
     */
    private val device1 = DemoDevice(
      entranceDevice = entranceDevice,
      temperatureDevice = temperatureDevice
    )


  private val temperatureDevice2 = TemperatureDevice(
    statusBin = "15",
    statusText = "Smoke Detector",
    modelBin = "15",
    statusTemperature = "24",
    deviceId = "15",
    deviceType = "SmokeDetector",
    lowBattery = false
  )

  private val humidityDeviceDTO = HumidityDeviceDTO(
    statusBin = "15",
    modelBin = "Smoke Detector",
    statusHumidity = "15",
    statusTemperature = "37",
    deviceId = "15",
    deviceType = "SmokeDetector",
    batteryStatus = false
  )

    /**
     * Device 15 carries both temperature and humidity readings.
     */
    val device2 = DemoDevice(
      temperatureDevice = temperatureDevice2,
      humidityDevice = humidityDeviceDTO
    )

    /**
     * Devices are listed window first, then smoke detector. The room's statusBin matches device
     * 14.
     */
    val room = DemoRoom(
      modelId = 0,
      modelName = "Master Bedroom",
      roomId = PlaceKey.MASTER_BEDROOM_PLACE,
      deviceList = listOf(
        device1, device2
      ),
      statusBin = "14",
      statusTemperature = 24
    )
}
