/*
 * Reads the chime screen's two required navigation arguments out of a Bundle and fails instead of
 * falling back to defaults. Each key must be present and hold a non-null value, and each declared
 * type must be Parcelable or Serializable. A failed check throws IllegalArgumentException or
 * UnsupportedOperationException.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.RoomEntrances
import java.io.Serializable
import androidx.navigation.NavArgs

data class ChimeFragmentArgs (
    val deviceRoom: RoomEntrances,
    val device: EntranceDevice,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChimeFragmentArgs {
            val __deviceRoom: RoomEntrances
            // The class loader is set before any read so that the bundle can rebuild stored
            // objects of these app classes.
            bundle.setClassLoader(ChimeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("deviceRoom")) {
                throw IllegalArgumentException("Required argument \"deviceRoom\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value, so it gives the same answer on
            // every call.
            if (!Parcelable::class.java.isAssignableFrom(RoomEntrances::class.java) &&
                !Serializable::class.java.isAssignableFrom(RoomEntrances::class.java)
            ) {
                throw UnsupportedOperationException(
                    RoomEntrances::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A stored value of another type throws ClassCastException from the cast; a stored
            // null throws IllegalArgumentException.
            __deviceRoom = bundle.get("deviceRoom") as RoomEntrances?
                ?: throw IllegalArgumentException("Argument \"deviceRoom\" is marked as non-null but was passed a null value.")

            val __device: EntranceDevice
            // device goes through the same checks as deviceRoom, but here the presence test wraps
            // them instead of coming first.
            if (bundle.containsKey("device")) {
                if (!Parcelable::class.java.isAssignableFrom(EntranceDevice::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EntranceDevice::class.java)
                ) {
                    throw UnsupportedOperationException(
                        EntranceDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                __device = bundle.get("device") as EntranceDevice?
                    ?: throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }

            return ChimeFragmentArgs(__deviceRoom, __device)
        }
    }
}
