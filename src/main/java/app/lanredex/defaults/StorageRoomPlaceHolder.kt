/*
 * Builds one fixed demo room for the storage room and exposes it as storageRoomPlace. The room
 * holds a single DemoDevice that pairs an entrance sensor with a temperature device. All values
 * are literals, so nothing here changes at runtime.
 */
package app.lanredex.defaults

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

// Defaults for Storage Room
object StorageRoomPlaceHolder {

    /**
     * This is a magnet sensor mounted on a window, reported closed, with no low-battery or tamper
     * flag and no last-change time.
     */
    private val storageRoomEntranceDevice = EntranceDevice(
        id = "5",
        name = "Window 1",
        type = EntranceType.MAGNET,
        closed = true,
        lowBattery = false,
        tampered = false,
        serial = "5",
        lastChanged = null,
        batteryStatus = 1,
        mountType = MountType.WINDOW
    )
    /**
     * These arguments are positional, so their meaning follows the TemperatureDevice constructor
     * order.
     */
    private val storageRoomTemperatureDevice = TemperatureDevice(
        "5",
        "Window 1",
        "5",
        "22",
        "5",
        1,
        MountType.WINDOW,
        "MagneticContact",
        false
    )
    private val storageRoomDemoDevice = DemoDevice(entranceDevice = storageRoomEntranceDevice, temperatureDevice = storageRoomTemperatureDevice)

    /**
     * averageTemperature is a literal and is not derived from the device; index 0 and key
     * STORAGE_ROOM_PLACE place this room.
     */
    val storageRoomPlace = DemoRoom(
        roomId = "11",
        averageTemperature = 22,
        index = 0,
        key = PlaceKey.STORAGE_ROOM_PLACE,
        name = "Storage Room",
        devices = listOf(storageRoomDemoDevice)
    )
}
