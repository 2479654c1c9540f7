/*
 * Six singleton objects each hold one DemoRoom, built on the object's first access and shared
 * afterwards. Each room gets its own index from 0 to 5, a PlaceKey and a single DemoDevice that
 * wraps a TemperatureDevice. Within a room the same id string, "31" to "36", is passed three times
 * to the device and once to the room. The room's last Int repeats the device's fourth string
 * argument, for example "20" and 20 for the hallway.
 */
package app.place

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * The rooms of the second demo panel's summer cabin (FloorPlans.firstFloor): one temperature sensor each.
 */

object HallwayPlace {
    val place = DemoRoom(
        0, "Hallway", PlaceKey.HALLWAY_PLACE,
        listOf(DemoDevice(TemperatureDevice("31", "Temperature sensor", "31", "20", "31", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "31", 20
    )
}

object LivingRoomPlace {
    val place = DemoRoom(
        1, "Living Room", PlaceKey.LIVING_ROOM_PLACE,
        listOf(DemoDevice(TemperatureDevice("32", "Temperature sensor", "32", "21", "32", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "32", 21
    )
}

object KitchenPlace {
    val place = DemoRoom(
        2, "Kitchen", PlaceKey.KITCHEN_PLACE,
        listOf(DemoDevice(TemperatureDevice("33", "Temperature sensor", "33", "22", "33", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "33", 22
    )
}

object BathroomPlace {
    val place = DemoRoom(
        3, "Bathroom", PlaceKey.BATHROOM_PLACE,
        listOf(DemoDevice(TemperatureDevice("34", "Temperature sensor", "34", "23", "34", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "34", 23
    )
}

object StairsPlace {
    val place = DemoRoom(
        4, "Stairs", PlaceKey.STAIRS_PLACE,
        listOf(DemoDevice(TemperatureDevice("35", "Temperature sensor", "35", "19", "35", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "35", 19
    )
}

/**
 * Laundry takes PlaceKey.LAUNDRY_ROOM_PLACE and the lowest value, 18. Stairs has 19, and the other
 * rooms run from 20 to 23 in index order.
 */
object LaundryPlace {
    val place = DemoRoom(
        5, "Laundry", PlaceKey.LAUNDRY_ROOM_PLACE,
        listOf(DemoDevice(TemperatureDevice("36", "Temperature sensor", "36", "18", "36", 1, MountType.UNKNOWN, "SmokeDetector", false))),
        "36", 18
    )
}
