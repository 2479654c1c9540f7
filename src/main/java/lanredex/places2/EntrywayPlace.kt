/*
 * Builds a fixed demo room for the entryway from literal device data, with no I/O or computation.
 * Each DemoDevice pairs a TemperatureDevice with at most one extra role: an entrance contact, a
 * photo camera, or a second-style camera. The single place value is created when the object is
 * first accessed and is shared by every caller afterward.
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
 * Every id-like field of a device repeats one string, so deviceId, serialNo, mountIndex and the
 * entrance id and serial all read the same, for example "1" for the door.
 */
object EntrywayPlace {
    /**
     * averageTemperature is a literal, not computed: it matches the mean of the four device
     * temperatures, (21 + 22 + 22 + 19) / 4 = 21, so editing a temperature means updating it by
     * hand. The photo camera with id "2" and the second-style camera with serial "2" share that
     * number and one icon resource, and the latter is offline. The door contact reports open, and
     * no device sets batteryStatus, so the constructor default applies.
     */
    val place = DemoRoom(
        index = 0,
        name = "Entryway",
        key = PlaceKey.ENTRYWAY_PLACE,
        devices = listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "1",
                    name = "Door",
                    serialNo = "1",
                    temperature = "21",
                    mountIndex = "1",
                    mountType = MountType.DOOR,
                    deviceType = "MagneticContact",
                    lowBattery = false
                ),
                entranceDevice = EntranceDevice(
                    id = "1",
                    name = "Door",
                    type = EntranceType.MAGNET,
                    closed = false,
                    lowBattery = false,
                    tampered = false,
                    serial = "1",
                    lastChanged = null,
                    mountType = MountType.DOOR
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "2",
                    name = "CAMIR",
                    serialNo = "2",
                    temperature = "22",
                    mountIndex = "2",
                    deviceType = "CameraPIR",
                    lowBattery = false
                ),
                camera = DemoPhotoCameraKey(
                    photoCamera = PhotoCamera(
                        id = "2",
                        label = "Entry way"
                    ),
                    placeIconResId = 2131165414
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    deviceId = "3",
                    name = "Keypad",
                    serialNo = "3",
                    temperature = "22",
                    mountIndex = "3",
                    deviceType = "Keypad",
                    lowBattery = false
                )
            ),
            DemoDevice(
                cameraV2 = DemoPhotoCameraV2Key(
                    lanreDexCamera = LanreDexCamera(
                        serial = "2",
                        label = "Entry way",
                        isOnline = false
                    ),
                    placeIconResId = 2131165414
                ),
                temperatureDevice = TemperatureDevice(
                    deviceId = "76",
                    name = "HCC",
                    serialNo = "76",
                    temperature = "19",
                    mountIndex = "76",
                    deviceType = "CameraPIR",
                    lowBattery = false
                )
            )
        ),
        roomId = "15",
        averageTemperature = 21
    )
}
