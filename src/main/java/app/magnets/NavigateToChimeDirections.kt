/*
 * Navigation action that takes a room and a device to the chime settings destination. Each read of
 * arguments builds a new Bundle. Each value goes under its own key, as a Parcelable if its class
 * implements that, else as a Serializable, else an exception is thrown. The checks look at the
 * declared classes, not the runtime objects.
 */
package app.magnets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.RoomEntrances
import java.io.Serializable

data class NavigateToChimeDirections(
    public val deviceRoom: RoomEntrances,
    public val device: EntranceDevice,
) : NavDirections {
    public override val actionId: Int = R.id.action_navigate_to_chime_settings

    public override val arguments: Bundle
        get() {
          val result = Bundle()
          // Parcelable is tested first, so a class that implements both interfaces is stored as
          // Parcelable.
          if (Parcelable::class.java.isAssignableFrom(RoomEntrances::class.java)) {
            result.putParcelable("deviceRoom", deviceRoom as Parcelable) }
          else if (Serializable::class.java.isAssignableFrom(RoomEntrances::class.java)) {
            result.putSerializable("deviceRoom", deviceRoom as Serializable) }
          else {
            // The throw happens when arguments is read, not when the directions are built.
            throw UnsupportedOperationException(RoomEntrances::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(EntranceDevice::class.java)) {
            result.putParcelable("device", device as Parcelable) }
          else if (Serializable::class.java.isAssignableFrom(EntranceDevice::class.java)) {
            result.putSerializable("device", device as Serializable) }
          else {
            throw UnsupportedOperationException(EntranceDevice::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

    /**
     * The text names NavigateToChimeFragment rather than this class, and it replaces the data
     * class default.
     */
    public override fun toString(): String =
        "NavigateToChimeFragment(deviceRoom=" + deviceRoom + ", device=" + device + ")"
}
