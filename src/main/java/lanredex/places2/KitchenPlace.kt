package lanredex.places2

import app.collections.CollectionUtils
import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.PhotoCamera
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
 * Demo data for the kitchen, the largest room shown. It has a door and a window that start closed
 * in zone 1, an open window in zone 2, a smoke detector, a camera, a glass break detector and an
 * HCC device.
 */
object KitchenPlace {

    /**
     * The entrance devices leave zoneId null and put the number in zone. That number matches the
     * zoneId on the paired TemperatureDevice: 1 for door 711, 1 for window 8 and 2 for window 9.
     * The smoke detector is the only device here with a HumidityDeviceDTO. Its time "41" differs
     * from the temperature time "24", so the two entries are not copies. The HCC device has id 75,
     * but its v2 camera points at trigger id "16", the CAMIR device, and reuses that camera's
     * placeIconResId. Keep the two camera entries in step if the CAMIR id changes.
     */
    val place = DemoRoom(
        id = 0,
        name = "Kitchen",
        placeKey = PlaceKey.KITCHEN_PLACE,
        temperatureDevices = CollectionUtils.listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "711",
                    uln = "Door",
                    deviceId = "711",
                    time = "23",
                    deviceLabel = "711",
                    zoneId = 1,
                    panelMountType = MountType.DOOR,
                    detectorType ="MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "711",
                    deviceLabel = "Door",
                    entranceType = EntranceType.MAGNET,
                    isOpen = false,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "711",
                    zoneId = null,
                    zone = 1,
                    panelMountType = MountType.DOOR
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "8",
                    uln = "Window",
                    deviceId = "8",
                    time = "23",
                    deviceLabel = "8",
                    zoneId = 1,
                    panelMountType = MountType.WINDOW,
                    detectorType ="MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "8",
                    deviceLabel = "Window",
                    entranceType = EntranceType.MAGNET,
                    isOpen = false,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "8",
                    zoneId = null,
                    zone = 1,
                    panelMountType = MountType.WINDOW
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "9",
                    uln = "Window",
                    deviceId = "9",
                    time = "23",
                    deviceLabel = "9",
                    zoneId = 2,
                    panelMountType = MountType.WINDOW,
                    detectorType = "MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "9",
                    deviceLabel = "Window",
                    entranceType = EntranceType.MAGNET,
                    isOpen = true,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "9",
                    zoneId = null,
                    zone = 2,
                    panelMountType = MountType.WINDOW
                ),
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "10",
                    uln = "Smoke Detector",
                    deviceId = "10",
                    time = "24",
                    deviceLabel = "10",
                    detectorType = "SmokeDetector",
                    isSensorResting = false
                ),
                humidityDeviceDTO = HumidityDeviceDTO(
                    triggerDeviceId = "10",
                    time = "41",
                    uln = "Smoke Detector",
                    deviceId = "10",
                    deviceLabel = "10",
                    detectorType = "SmokeDetector",
                    isSensorResting = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "16",
                    uln = "CAMIR",
                    deviceId = "16",
                    time = "24",
                    deviceLabel = "16",
                    detectorType = "CameraPIR",
                    isSensorResting = false
                ),
                key = DemoPhotoCameraKey(
                    camera = PhotoCamera(
                        triggerDeviceId = "16",
                        placeType = "Kitchen"
                    ),
                    placeIconResId = 2131165415
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "12",
                    uln = "Glass Break Detector",
                    deviceId = "12",
                    time = "24",
                    deviceLabel = "12",
                    detectorType = "GlassBreakDetector",
                    isSensorResting = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "75",
                    uln = "HCC",
                    deviceId = "75",
                    time = "19",
                    deviceLabel = "75",
                    detectorType = "CameraPIR",
                    isSensorResting = false
                ),
                v2Key = DemoPhotoCameraV2Key(
                    camera = LanreDexCamera(
                        triggerDeviceId = "16",
                        placeType = "Kitchen",
                        isCameraCallEnabledForPlace = false
                    ),
                    placeIconResId = 2131165415
                )
            )
        ),
        deviceLabel = "16",
        zoneId = 23
    )
}
