/*
 * Builds a fixed demo room for the kitchen from literal data: seven devices, each a
 * TemperatureDevice optionally joined by an entrance contact, a humidity reading, a photo camera
 * or a second-style camera. Nothing is fetched; the only call is ComponentType.byApiValue, which
 * is given the same "SmokeDetector" string used as that device's deviceType. The place value is
 * built on first access of the object, and the same instance is returned afterward.
 */
package lanredex.places2

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.PhotoCamera
import com.selvozo.models.lanredex.ComponentType
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.HumidityDeviceDTO
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice
import demo.DemoPhotoCameraKey
import demo.DemoPhotoCameraV2Key

/**
 * Three devices are magnetic contacts whose TemperatureDevice and EntranceDevice carry matching
 * MountType and batteryStatus: door 711 and window 8 are closed with status 1, and window 9 is
 * open with status 2. Each device reuses one id string across deviceId, serialNo and mountIndex,
 * and across the id and serial of its entrance record. lowBattery is false on every device,
 * independent of batteryStatus. The glass break detector, 12, carries a temperature record only.
 */
object KitchenPlace {

    /**
     * averageTemperature is a literal: the seven temperatures sum to 23 + 23 + 23 + 24 + 24 + 24 +
     * 19 = 160, and 160 / 7 ≈ 22.86 rounds to the stored 23, so it must be updated by hand if a
     * temperature changes. The smoke detector, 10, also reports humidity 41 under the same id and
     * label. The photo camera with id "16" and the second-style camera with serial "16", listed
     * under device 75, share one icon resource; the latter is offline.
     */
    val place = DemoRoom(
        index = 0,
        name = "Kitchen",
        key = PlaceKey.KITCHEN_PLACE,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "711",
                    name = "Door",
                    serialNo = "711",
                    temperature = "23",
                    mountIndex = "711",
                    batteryStatus = 1,
                    mountType = MountType.DOOR,
                    deviceType ="MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "711",
                    name = "Door",
                    type = EntranceType.MAGNET,
                    closed = true,
                    lowBattery = false,
                    tampered = false,
                    serial = "711",
                    lastChanged = null,
                    batteryStatus = 1,
                    mountType = MountType.DOOR
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "8",
                    name = "Window",
                    serialNo = "8",
                    temperature = "23",
                    mountIndex = "8",
                    batteryStatus = 1,
                    mountType = MountType.WINDOW,
                    deviceType ="MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "8",
                    name = "Window",
                    type = EntranceType.MAGNET,
                    closed = true,
                    lowBattery = false,
                    tampered = false,
                    serial = "8",
                    lastChanged = null,
                    batteryStatus = 1,
                    mountType = MountType.WINDOW
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "9",
                    name = "Window",
                    serialNo = "9",
                    temperature = "23",
                    mountIndex = "9",
                    batteryStatus = 2,
                    mountType = MountType.WINDOW,
                    deviceType = "MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "9",
                    name = "Window",
                    type = EntranceType.MAGNET,
                    closed = false,
                    lowBattery = false,
                    tampered = false,
                    serial = "9",
                    lastChanged = null,
                    batteryStatus = 2,
                    mountType = MountType.WINDOW
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "10",
                    name = "Smoke Detector",
                    serialNo = "10",
                    temperature = "24",
                    mountIndex = "10",
                    deviceType = "SmokeDetector",
                    lowBattery = false
                ),
                humidityDeviceDTO = HumidityDeviceDTO(
                    id = "10",
                    humidity = "41",
                    label = "Smoke Detector",
                    serialNo = "10",
                    deviceId = "10",
                    componentType = ComponentType.byApiValue("SmokeDetector"),
                    lowBattery = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "16",
                    name = "CAMIR",
                    serialNo = "16",
                    temperature = "24",
                    mountIndex = "16",
                    deviceType = "CameraPIR",
                    lowBattery = false
                ),
                camera = DemoPhotoCameraKey(
                    photoCamera = PhotoCamera(
                        id = "16",
                        label = "Kitchen"
                    ),
                    placeIconResId = 2131165415
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "12",
                    name = "Glass Break Detector",
                    serialNo = "12",
                    temperature = "24",
                    mountIndex = "12",
                    deviceType = "GlassBreakDetector",
                    lowBattery = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "75",
                    name = "HCC",
                    serialNo = "75",
                    temperature = "19",
                    mountIndex = "75",
                    deviceType = "CameraPIR",
                    lowBattery = false
                ),
                cameraV2 = DemoPhotoCameraV2Key(
                    lanreDexCamera = LanreDexCamera(
                        serial = "16",
                        label = "Kitchen",
                        isOnline = false
                    ),
                    placeIconResId = 2131165415
                )
            )
        ),
        roomId = "16",
        averageTemperature = 23
    )
}
