package lanredex.places2

import app.collections.CollectionUtils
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
 * Fixed demo data for the entryway room. All three rooms shown use id 0, so placeKey, name and
 * zoneId are what set them apart. This room has a door, a camera, a keypad and an HCC device.
 */
object EntrywayPlace {
    /**
     * The data keeps triggerDeviceId, deviceId and TemperatureDevice deviceLabel equal for each
     * device, while EntranceDevice uses "Door" as its label. The door is the only entrance here
     * and it starts open. The HCC device has id 76, but its v2 camera carries triggerDeviceId "2",
     * the CAMIR device above, and both camera keys share one placeIconResId.
     */
    val place = DemoRoom(
        id = 0,
        name = "Entryway",
        placeKey = PlaceKey.ENTRYWAY_PLACE,
        temperatureDevices = CollectionUtils.listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "1",
                    uln = "Door",
                    deviceId = "1",
                    time = "21",
                    deviceLabel = "1",
                    panelMountType = MountType.DOOR,
                    detectorType = "MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "1",
                    deviceLabel = "Door",
                    entranceType = EntranceType.MAGNET,
                    isOpen = true,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "1",
                    zoneId = null,
                    panelMountType = MountType.DOOR
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "2",
                    uln = "CAMIR",
                    deviceId = "2",
                    time = "22",
                    deviceLabel = "2",
                    detectorType = "CameraPIR",
                    isSensorResting = false
                ),
                key = DemoPhotoCameraKey(
                    camera = PhotoCamera(
                        triggerDeviceId = "2",
                        placeType = "Entry way"
                    ),
                    placeIconResId = 2131165414
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "3",
                    uln = "Keypad",
                    deviceId = "3",
                    time = "22",
                    deviceLabel = "3",
                    detectorType = "Keypad",
                    isSensorResting = false
                )
            ),
            DemoDevice(
                v2Key = DemoPhotoCameraV2Key(
                    camera = LanreDexCamera(
                        triggerDeviceId = "2",
                        placeType = "Entry way",
                        isCameraCallEnabledForPlace = false
                    ),
                    placeIconResId = 2131165414
                ),
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "76",
                    uln = "HCC",
                    deviceId = "76",
                    time = "19",
                    deviceLabel = "76",
                    detectorType = "CameraPIR",
                    isSensorResting = false
                )
            )
        ),
        deviceLabel = "15",
        zoneId = 21
    )
}
