/*
 * Navigation arguments for the temperature alert settings dialog, rebuilt from a Bundle by
 * fromBundle. Room temperatures and the high-temperature flag are required, and a missing one
 * throws IllegalArgumentException. The alert is optional and defaults to null. A value whose class
 * is neither Parcelable nor Serializable makes reading throw UnsupportedOperationException.
 */
package app.temperaturealert.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.io.Serializable

data class TemperatureAlertSettingsDialogFragmentArgs(
    val roomTemperatures: RoomTemperatures,
    val isHighTemperature: Boolean,
    val temperatureAlert: TemperatureAlert? = null,
) : NavArgs {
    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureAlertSettingsDialogFragmentArgs {
            // The class loader is set to this class's loader so Parcelable values of app classes
            // can be unmarshalled when read.
            bundle.classLoader = TemperatureAlertSettingsDialogFragmentArgs::class.java.classLoader
            
            val roomTemperatures: RoomTemperatures?
            
            if (!bundle.containsKey("roomTemperatures")) {
                throw IllegalArgumentException("Required argument \"roomTemperatures\" is missing and does not have an android:defaultValue")
            }
            
            // The key must be present before this type check; a present key holding null passes
            // here and is rejected at the null check below.
            if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java) ||
                Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
                roomTemperatures = bundle.get("roomTemperatures") as RoomTemperatures?
            } else {
                throw UnsupportedOperationException(
                    RoomTemperatures::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            
            if (roomTemperatures == null) {
                throw IllegalArgumentException("Argument \"roomTemperatures\" is marked as non-null but was passed a null value.")
            }
            
            val isHighTemperature: Boolean
            
            // getBoolean returns false for a missing key, so presence is checked first to tell a
            // missing argument from a false one.
            if (bundle.containsKey("isHighTemperature")) {
                isHighTemperature = bundle.getBoolean("isHighTemperature")
            } else {
                throw IllegalArgumentException("Required argument \"isHighTemperature\" is missing and does not have an android:defaultValue")
            }
            
            val temperatureAlert: TemperatureAlert?
            
            if (bundle.containsKey("temperatureAlert")) {
                // A present key may hold null, which is kept as null, and an absent key also gives
                // null.
                if (Parcelable::class.java.isAssignableFrom(TemperatureAlert::class.java) ||
                    Serializable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
                    temperatureAlert = bundle.get("temperatureAlert") as TemperatureAlert?
                } else {
                    throw UnsupportedOperationException(
                        TemperatureAlert::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            } else {
                temperatureAlert = null
            }
            
            // For example, a bundle with roomTemperatures and isHighTemperature = true but no
            // temperatureAlert yields args whose temperatureAlert is null.
            return TemperatureAlertSettingsDialogFragmentArgs(
                roomTemperatures = roomTemperatures,
                isHighTemperature = isHighTemperature,
                temperatureAlert = temperatureAlert,
            )
        }
    }
    
}
