package app.garage

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * Napevno zadaná demo místnost „Garage“ — dveře s magnetickým kontaktem + záplavový senzor.
 */
val garagePlace = DemoRoom(
    index = 0,
    name = "Garage",
    key = PlaceKey.GARAGE_PLACE,
    devices = listOf(
        DemoDevice(
            temperatureDevice = TemperatureDevice(
                deviceId = "19",
                name = "Door",
                serialNo = "19",
                temperature = "18",
                mountIndex = "19",
                batteryStatus = 1,
                mountType = MountType.DOOR,
                deviceType = "MagneticContact",
                lowBattery = false,
            ),
            entranceDevice = EntranceDevice(
                id = "19",
                name = "Door",
                type = EntranceType.MAGNET,
                closed = false,
                lowBattery = false,
                tampered = false,
                serial = "19",
                lastChanged = null,
                batteryStatus = 1,
                mountType = MountType.DOOR,
            ),
        ),
        DemoDevice(
            temperatureDevice = TemperatureDevice(
                deviceId = "20",
                name = "Flood Detector",
                serialNo = "20",
                temperature = "18",
                mountIndex = "20",
                deviceType = "FloodDetector",
                lowBattery = false,
            ),
        ),
    ),
    roomId = "18",
    averageTemperature = 18,
)
