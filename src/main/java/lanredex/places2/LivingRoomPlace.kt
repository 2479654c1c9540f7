/*
 * Builds a fixed demo room for the living room from literal data: five devices, each a
 * TemperatureDevice, optionally paired with an entrance contact, a photo camera or a second-style
 * camera. No logic runs beyond constructing the objects, and the place value is created once, on
 * first access of the object.
 */
package lanredex.places2

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.PhotoCamera
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice
import demo.DemoPhotoCameraKey
import demo.DemoPhotoCameraV2Key

/**
 * The two windows carry the same batteryStatus in their temperature and entrance records: window 5
 * is open with status 1, and window 6 is closed with status 2. Each device reuses one id string
 * for deviceId, serialNo and mountIndex. The glass break detector, 7, has only a temperature
 * record, and lowBattery is false throughout.
 */
object LivingRoomPlace {
    /**
     * averageTemperature is a literal that matches the rounded mean of the five temperatures: (25
     * + 25 + 25 + 24 + 19) / 5 = 118 / 5 = 23.6, stored as 24, so change it by hand if a
     * temperature changes. The photo camera id "29" and the second-style camera serial "29", under
     * device 74, share one icon resource, and in this room that camera is online, unlike the
     * Entryway and Kitchen ones.
     */
    val place = DemoRoom(
        index = 0,
        name = "Living Room",
        key = PlaceKey.LIVING_ROOM_PLACE,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "5",
                    name = "Window",
                    serialNo = "5",
                    temperature = "25",
                    mountIndex = "5",
                    batteryStatus = 1,
                    mountType = MountType.WINDOW,
                    deviceType = "MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "5",
                    name = "Window",
                    type = EntranceType.MAGNET,
                    closed = false,
                    lowBattery = false,
                    tampered = false,
                    serial = "5",
                    lastChanged = null,
                    batteryStatus = 1,
                    mountType = MountType.WINDOW
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "6",
                    name = "Window",
                    serialNo = "6",
                    temperature = "25",
                    mountIndex = "6",
                    batteryStatus = 2,
                    mountType = MountType.WINDOW,
                    deviceType = "MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "6",
                    name = "Window",
                    type = EntranceType.MAGNET,
                    closed = true,
                    lowBattery = false,
                    tampered = false,
                    serial = "6",
                    lastChanged = null,
                    batteryStatus = 2,
                    mountType = MountType.WINDOW
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "29",
                    name = "CAMIR",
                    serialNo = "29",
                    temperature = "25",
                    mountIndex = "29",
                    batteryStatus = 1,
                    deviceType = "CameraPIR",
                    lowBattery = false
                ),
                camera = DemoPhotoCameraKey(
                    photoCamera = PhotoCamera(
                        id = "29",
                        label = "Living room"
                    ),
                    placeIconResId = 2131165416
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "7",
                    name = "Glass Break Detector",
                    serialNo = "7",
                    temperature = "24",
                    mountIndex = "7",
                    deviceType = "GlassBreakDetector",
                    lowBattery = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "74",
                    name = "HCC",
                    serialNo = "74",
                    temperature = "19",
                    mountIndex = "74",
                    batteryStatus = 2,
                    deviceType = "CameraPIR",
                    lowBattery = false
                ),
                cameraV2 = DemoPhotoCameraV2Key(
                    lanreDexCamera = LanreDexCamera(
                        serial = "29",
                        label = "Living room",
                        isOnline = true
                    ),
                    placeIconResId = 2131165416
                )
            )
        ),
        roomId = "17",
        averageTemperature = 24
    )
}
