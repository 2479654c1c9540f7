/*
 * Gathers the devices of FloorPlans' four floors and edits their locks. getDevices walks places in
 * list order, and the camera and temperature getters derive from its result. updateMatchingDevices
 * reassigns places to the DemoFloors that mapDevices returns, so later calls read the new floors.
 */
package app.panel4

import app.demo.DemoDevice
import app.demo.DemoFloor
import app.demo.DemoFloors
import com.selvozo.models.Lock
import app.demo.withLock
import app.demo.mapDevices
import app.demo.DemoRoom
import com.selvozo.models.lanredex.TemperatureDevice
import demo.DemoPhotoCameraKey

object FloorRegistry {

    var places = DemoFloors(
        listOf<DemoFloor>(
            FloorPlans.firstFloor,
            FloorPlans.secondFloor,
            FloorPlans.thirdFloor,
            FloorPlans.outdoor
        )
    )

    @JvmStatic
    fun getDevices(): ArrayList<DemoDevice> {
        // Rooms are collected for all floors first, then their devices, so the result keeps floor,
        // room and device order. With no floors it is empty.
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
        return getDevices().mapNotNull { device -> device.camera }.toCollection(ArrayList<DemoPhotoCameraKey>())
    }

    @JvmStatic
    fun getDeviceNames(): ArrayList<TemperatureDevice> {
        // Gives one entry per device in getDevices order, unlike getDeviceItems, which skips
        // devices without a camera.
        return getDevices().map { d -> d.temperatureDevice }.toCollection(ArrayList<TemperatureDevice>())
    }

    /** As DeviceRegistry's: devices without a lock never match. */
    fun updateMatchingDevices(predicate: (Lock) -> Boolean, transform: (Lock) -> Lock) {
        places = DemoFloors.Transformer.mapDevices(places, { it.lock?.let(predicate) ?: false }, { it.withLock(transform(it.lock!!)) })
    }

    /** Applies [transform] to the lock whose serial is [itemId] (lock and unlock of one lock). */
    fun updateDeviceByItemId(itemId: String?, transform: (Lock) -> Lock) {
        updateMatchingDevices({ it.serial == itemId }, transform)
    }
}
