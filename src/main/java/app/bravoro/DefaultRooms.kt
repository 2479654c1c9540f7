/*
 * Holds one fixed demo room built entirely from literal values: a single DemoDevice that pairs a
 * window-mounted TemperatureDevice with a magnetic EntranceDevice, followed by four null slots.
 */
package app.bravoro

import app.demo.DemoDevice
import app.demo.DemoRoom
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * Default guest room, as literal data.
 */
internal object DefaultRooms {
    /**
     * Built once, on first access to the object, and shared by every caller. The string ids and
     * numbers are plain literals with nothing derived from them, so editing one changes the room
     * for every user of GUEST_ROOM.
     */
    val GUEST_ROOM = DemoRoom(
            0,
            "Guest Room",
            PlaceKey.GUEST_BEDROOM_PLACE,
            listOf(
                    DemoDevice(
                            TemperatureDevice(
                                    "18",
                                    "Window",
                                    "18",
                                    "21",
                                    "18",
                                    1,
                                    MountType.WINDOW,
                                    "MagneticContact",
                                    false),
                            EntranceDevice(
                                    "18",
                                    "Window",
                                    EntranceType.MAGNET,
                                    true,
                                    false,
                                    false,
                                    "18",
                                    null,
                                    1,
                                    MountType.WINDOW),
                            null,
                            null,
                            null,
                            null)),
            "12",
            21)

}
