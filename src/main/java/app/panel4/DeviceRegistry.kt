package app.panel4

import app.demo.DemoDevice
import app.demo.DemoFloor
import app.demo.DemoFloors
import app.demo.DemoRoom
import com.selvozo.models.Lock
import demo.DemoPhotoCameraKey

object DeviceRegistry {
    /**
     * Replaced as a whole by updateMatchingDevices. The list order sets the device order returned
     * below.
     */
    var places = DemoFloors(
        listOf<DemoFloor>(
            GroundAndOutdoorPlaces.groundFloor,
            GroundAndOutdoorPlaces.firstFloor,
            GroundAndOutdoorPlaces.attic,
            GroundAndOutdoorPlaces.outdoors
        )
    )

    /**
     * Flattens floors into rooms and rooms into devices, in list order. Each call builds a new
     * list.
     */
    @JvmStatic
    fun getDevices(): ArrayList<DemoDevice> {
        val rooms = ArrayList<DemoRoom>()

        for (floor in places.items) {
            rooms.addAll(floor.rooms)
        }

        val result = ArrayList<DemoDevice>()

        for (room in rooms) {
            result.addAll(room.devices)
        }

        return result
    }

    @JvmStatic
    fun getDeviceItems(): ArrayList<DemoPhotoCameraKey> {
        // Devices without a camera are dropped, so indices do not match getDevices().
        return getDevices().mapNotNull { device -> device.camera }.toCollection(ArrayList<DemoPhotoCameraKey>())
    }

    @JvmStatic
    fun getDeviceNames(): ArrayList<String> {
        // Gives one entry per device, so indices line up with getDevices().
        return getDevices().map { d -> d.temperatureDevice }.toCollection(ArrayList<String>())
    }

    /**
     * Devices with a null lock never match, because the predicate returns false for them.
     */
    fun updateMatchingDevices(
        matchesDevice: (Lock) -> Boolean,
        updateDevice: (Lock) -> Lock
    ) {
        places = DemoFloors.Transformer.mapDevices(
            floors = places,
            devicePredicate = { device -> device.lock?.let { matchesDevice(it) } ?: false },
            deviceTransform = { device -> device.withLock(updateDevice(device.lock!!)) }
        )
    }

}
