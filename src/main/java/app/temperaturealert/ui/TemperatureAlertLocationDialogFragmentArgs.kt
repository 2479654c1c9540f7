/*
 * Rebuilds the location dialog's navigation arguments from a Bundle: a required room temperatures
 * value, an optional alert and an optional selected sensor. Each key is read only after its
 * declared type is checked as Parcelable or Serializable, and a missing optional key becomes null.
 */
package app.temperaturealert.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.io.Serializable

data class TemperatureAlertLocationDialogFragmentArgs (
    val roomTemperatures: RoomTemperatures,
    val temperatureAlert: TemperatureAlert?,
    val selectedSensor: TemperatureDevice?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureAlertLocationDialogFragmentArgs {
            // Uses this class's class loader for the bundle before reading, so parcelled values of
            // app types can be unmarshalled.
            bundle.setClassLoader(TemperatureAlertLocationDialogFragmentArgs::class.java.classLoader)
            val __roomTemperatures : RoomTemperatures?
            if (bundle.containsKey("roomTemperatures")) {
                // The check runs on the declared class, not on the stored value; if neither
                // interface fits, UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java) ||
                        Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
                    // Casting to a nullable type lets a stored null reach the explicit check
                    // below; a value of another type throws ClassCastException.
                    __roomTemperatures = bundle.get("roomTemperatures") as RoomTemperatures?
                } else {
                    throw UnsupportedOperationException(RoomTemperatures::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__roomTemperatures == null) {
                    throw IllegalArgumentException("Argument \"roomTemperatures\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomTemperatures\" is missing and does not have an android:defaultValue")
            }
            val __temperatureAlert : TemperatureAlert?
            if (bundle.containsKey("temperatureAlert")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureAlert::class.java) ||
                        Serializable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
                    __temperatureAlert = bundle.get("temperatureAlert") as TemperatureAlert?
                } else {
                    throw UnsupportedOperationException(TemperatureAlert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __temperatureAlert = null
            }
            val __selectedSensor : TemperatureDevice?
            if (bundle.containsKey("selectedSensor")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(TemperatureDevice::class.java)) {
                    __selectedSensor = bundle.get("selectedSensor") as TemperatureDevice?
                } else {
                    throw UnsupportedOperationException(TemperatureDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedSensor = null
            }
            // The null check above smart-casts the room temperatures local to non-null for this
            // call.
            return TemperatureAlertLocationDialogFragmentArgs(__roomTemperatures, __temperatureAlert, __selectedSensor)
        }
    }
}
