/*
 * Describes navigation from the temperatures screen to one room's temperatures, packing the
 * selected room and a customer service number into a bundle for the action.
 */
package app.lanredex.temperature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.lanredex.RoomTemperatures
import java.io.Serializable

data class NavigateToRoomTemperatures(
    val selectedRoom: RoomTemperatures,
    val customerServiceNumber: String
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on the declared RoomTemperatures class, not on the runtime object, so
        // every instance takes the same branch; if neither interface applies, reading the
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
            result.putParcelable("selectedRoom", this.selectedRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
            result.putSerializable("selectedRoom", this.selectedRoom as Serializable)
        } else {
            throw UnsupportedOperationException(
                RoomTemperatures::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        result.putString("customerServiceNumber", this.customerServiceNumber)
        return result
    }

    override val actionId: Int get() = R.id.action_home_nav_temperatures_screen_to_nav_room_temperatures
}
