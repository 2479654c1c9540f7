/*
 * Collects devices from the four floors of GroundAndOutdoorPlaces and rewrites their locks.
 * getDevices flattens places floor by floor, then room by room, into a fresh list, and the camera
 * and temperature getters build on that list. updateMatchingDevices replaces places with a new
 * DemoFloors, so every later read goes through the updated floors.
 */
package app.panel4

import app.demo.DemoDevice
import app.demo.DemoFloor
import app.demo.DemoFloors
import app.demo.mapDevices
import app.demo.DemoRoom
import app.demo.withLock
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.Lock
import demo.DemoPhotoCameraKey

object DeviceRegistry {
    /**
     * Floor order here fixes the order of getDevices results.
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
     * JvmStatic lets Java callers reach these as static methods on DeviceRegistry.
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
        // Devices without a camera are dropped, so this list can be shorter than getDevices.
        return getDevices().mapNotNull { device -> device.camera }.toCollection(ArrayList<DemoPhotoCameraKey>())
    }

    @JvmStatic
    fun getDeviceNames(): ArrayList<TemperatureDevice> {
        return getDevices().map { d -> d.temperatureDevice }.toCollection(ArrayList<TemperatureDevice>())
    }

    fun updateMatchingDevices(
        predicate: (Lock) -> Boolean,
        transform: (Lock) -> Lock
    ) {
        places = DemoFloors.Transformer.mapDevices(
            demoFloors = places,
            predicate = { device -> device.lock?.let { predicate(it) } ?: false },
            transform = { device -> device.withLock(transform(device.lock!!)) }
        )
    }

    /** Applies [transform] to the lock whose serial is [itemId] (lock and unlock of one lock). */
    fun updateDeviceByItemId(itemId: String?, transform: (Lock) -> Lock) {
        // Every lock with an equal serial is changed, not just the first. A null itemId matches
        // only locks whose serial is null.
        updateMatchingDevices({ it.serial == itemId }, transform)
    }
}
