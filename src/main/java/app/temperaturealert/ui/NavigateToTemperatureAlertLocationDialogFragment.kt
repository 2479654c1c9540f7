/*
 * Navigation action to the temperature alert location dialog, carrying room temperatures, the
 * alert being edited and the chosen sensor. The arguments getter builds a fresh Bundle on each
 * read. It stores each value as Parcelable or Serializable, depending on which interface its class
 * implements.
 */
package app.temperaturealert.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.io.Serializable

data class NavigateToTemperatureAlertLocationDialogFragment(
    val roomTemperatures: RoomTemperatures,
    val temperatureAlert: TemperatureAlert?,
    val selectedSensor: TemperatureDevice?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigateToTemperatureAlertLocationDialogFragment
    
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // roomTemperatures is required: if its class is neither Parcelable nor Serializable,
            // reading arguments throws rather than navigating with a missing value.
            if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
                result.putParcelable("roomTemperatures", this.roomTemperatures as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
                result.putSerializable("roomTemperatures", this.roomTemperatures as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RoomTemperatures::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            // The two nullable values may be stored as null under their keys; if their class
            // implements neither interface, the key is left out without any error.
            if (Parcelable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
                result.putParcelable("temperatureAlert", this.temperatureAlert as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
                result.putSerializable("temperatureAlert", this.temperatureAlert as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TemperatureDevice::class.java)) {
                result.putParcelable("selectedSensor", this.selectedSensor as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TemperatureDevice::class.java)) {
                result.putSerializable("selectedSensor", this.selectedSensor as Serializable?)
            }
            return result
        }
}
