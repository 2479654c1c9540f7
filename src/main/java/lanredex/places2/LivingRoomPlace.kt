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
 * Demo data for the living room: two windows, a camera, a glass break detector and an HCC device.
 * Of the rooms shown, only this one sets isCameraCallEnabledForPlace to true on its HCC camera.
 */
object LivingRoomPlace {
    /**
     * Window 5 in zone 1 starts open and window 6 in zone 2 starts closed. Each EntranceDevice
     * zone equals the zoneId on its TemperatureDevice. Unlike the other rooms, the camera devices
     * here also carry zoneId: CAMIR 29 is in zone 1 and HCC 74 is in zone 2. The HCC v2 camera
     * points at trigger id "29", the CAMIR device, and both camera keys share one placeIconResId.
     */
    val place = DemoRoom(
        id = 0,
        name = "Living Room",
        placeKey = PlaceKey.LIVING_ROOM_PLACE,
        temperatureDevices = CollectionUtils.listOf(
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "5",
                    uln = "Window",
                    deviceId = "5",
                    time = "25",
                    deviceLabel = "5",
                    zoneId = 1,
                    panelMountType = MountType.WINDOW,
                    detectorType = "MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "5",
                    deviceLabel = "Window",
                    entranceType = EntranceType.MAGNET,
                    isOpen = true,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "5",
                    zoneId = null,
                    zone = 1,
                    panelMountType = MountType.WINDOW
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "6",
                    uln = "Window",
                    deviceId = "6",
                    time = "25",
                    deviceLabel = "6",
                    zoneId = 2,
                    panelMountType = MountType.WINDOW,
                    detectorType = "MagneticContact",
                    isSensorResting = false
                ),
                entranceDevice = EntranceDevice(
                    triggerDeviceId = "6",
                    deviceLabel = "Window",
                    entranceType = EntranceType.MAGNET,
                    isOpen = false,
                    isSensorResting = false,
                    hasTamper = false,
                    deviceId = "6",
                    zoneId = null,
                    zone = 2,
                    panelMountType = MountType.WINDOW
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "29",
                    uln = "CAMIR",
                    deviceId = "29",
                    time = "25",
                    deviceLabel = "29",
                    zoneId = 1,
                    detectorType = "CameraPIR",
                    isSensorResting = false
                ),
                key = DemoPhotoCameraKey(
                    camera = PhotoCamera(
                        triggerDeviceId = "29",
                        placeType = "Living room"
                    ),
                    placeIconResId = 2131165416
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "7",
                    uln = "Glass Break Detector",
                    deviceId = "7",
                    time = "24",
                    deviceLabel = "7",
                    detectorType = "GlassBreakDetector",
                    isSensorResting = false
                )
            ),
            DemoDevice(
                temperatureDevice = TemperatureDevice(
                    triggerDeviceId = "74",
                    uln = "HCC",
                    deviceId = "74",
                    time = "19",
                    deviceLabel = "74",
                    zoneId = 2,
                    detectorType = "CameraPIR",
                    isSensorResting = false
                ),
                v2Key = DemoPhotoCameraV2Key(
                    camera = LanreDexCamera(
                        triggerDeviceId = "29",
                        placeType = "Living room",
                        isCameraCallEnabledForPlace = true
                    ),
                    placeIconResId = 2131165416
                )
            )
        ),
        deviceLabel = "17",
        zoneId = 24
    )
}
