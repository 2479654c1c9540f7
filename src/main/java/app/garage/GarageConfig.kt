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
    id = 0,
    name = "Garage",
    placeKey = PlaceKey.GARAGE_PLACE,
    devices = listOf(
        DemoDevice(
            masterUnit = TemperatureDevice(
                id = "19",
                name = "Door",
                connectedTo = "19",
                placeId = "18",
                serialNumber = "19",
                temperature = 1,
                mountType = MountType.DOOR,
                extraProduct = "MagneticContact",
                isTamperAlarmed = false,
            ),
            extraProduct = EntranceDevice(
                id = "19",
                name = "Door",
                type = EntranceType.MAGNET,
                isTamperAlarmed = true,
                isRed = false,
                isBillable = false,
                connectedTo = "19",
                wiredZone = null,
                temperature = 1,
                mountType = MountType.DOOR,
            ),
        ),
        DemoDevice(
            masterUnit = TemperatureDevice(
                id = "20",
                name = "Flood Detector",
                connectedTo = "20",
                placeId = "18",
                serialNumber = "20",
                extraProduct = "FloodDetector",
                isTamperAlarmed = false,
            ),
        ),
    ),
    panelId = "18",
    rssi = 18,
)
