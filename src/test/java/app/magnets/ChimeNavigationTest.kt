/*
 * Builds NavigateToChimeDirections for a door in a hallway and checks its action id. It then
 * writes the argument bundle through an Android Parcel and reads it back the way a destination
 * would. Last, it resolves the room's place key and floor key to label strings from the app
 * resources under Robolectric.
 */
package app.magnets

import android.os.Parcel
import app.lanredex.PlaceKeyResources
import com.selvozo.crow.R
import com.selvozo.models.lanredex.Chime
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomEntrances
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opening the chime settings of a door hands the room and the door on, and the room is labelled by its place. */
@RunWith(RobolectricTestRunner::class)
class ChimeNavigationTest {

    @Test fun chimeSettingsGetRoomAndDevice() {
        // Every field of the door is set, so the copy read back from the parcel is compared
        // against a fully filled value.
        val door = EntranceDevice(
            id = "7", name = "Front door", type = EntranceType.MAGNET, closed = false,
            serial = "SN7", mountType = MountType.DOOR, mountIndex = 1, chime = Chime("Enabled", "CHIME_SOUND_KEY_1"),
        )
        // The room lists the same door among its devices, so the door is parcelled a second time
        // inside the room.
        val hallway = RoomEntrances(name = "Hall", key = PlaceKey.HALLWAY_PLACE, floorKey = PlaceKey.GROUND_FLOOR_PLACE, devices = listOf(door))

        val directions = NavigateToChimeDirections(deviceRoom = hallway, device = door)
        assertEquals(R.id.action_navigate_to_chime_settings, directions.actionId)

        // What the destination reads back after the bundle went through a parcel.
        val parcel = Parcel.obtain()
        // The bundle is written and then the position is rewound to 0. Without the rewind,
        // readBundle would start at the end of the written data.
        directions.arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The test's class loader is passed so that the Parcelable room and device classes can be
        // found when the bundle's contents are unparcelled.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        // getParcelable without a class argument is deprecated on newer API levels. The
        // suppression only silences that warning.
        @Suppress("DEPRECATION")
        assertEquals(hallway, bundle.getParcelable<RoomEntrances>("deviceRoom"))
        @Suppress("DEPRECATION")
        assertEquals(door, bundle.getParcelable<EntranceDevice>("device"))

        val context = RuntimeEnvironment.getApplication()
        // The labels come from the default English resources: the hallway key gives "Hallway" and
        // the ground floor key gives "Ground floor".
        assertEquals("Hallway", context.getString(PlaceKeyResources.getLabelRes(hallway.key)))
        assertEquals("Ground floor", context.getString(PlaceKeyResources.getLabelRes(hallway.floorKey)))
    }
}
