/*
 * Turns the temperature details screen's Bundle into a typed object. `fromBundle` requires both
 * `selectedRoom` and `customerServiceNumber` to be present and non-null. It throws
 * IllegalArgumentException when either is missing or null, and UnsupportedOperationException when
 * RoomTemperatures cannot be stored in a Bundle.
 */
package app.temperature.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.RoomTemperatures
import java.io.Serializable

public data class TemperatureDetailsFragmentArgs(
  public val selectedRoom: RoomTemperatures,
  public val customerServiceNumber: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TemperatureDetailsFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes when
      // `get` runs.
      bundle.setClassLoader(TemperatureDetailsFragmentArgs::class.java.classLoader)
      val __selectedRoom : RoomTemperatures?
      if (bundle.containsKey("selectedRoom")) {
        // Parcelable and Serializable values are both read back with the untyped `get` and a cast.
        if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java) ||
            Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
          __selectedRoom = bundle.get("selectedRoom") as RoomTemperatures?
        } else {
          throw UnsupportedOperationException(RoomTemperatures::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedRoom == null) {
          throw IllegalArgumentException("Argument \"selectedRoom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedRoom\" is missing and does not have an android:defaultValue")
      }
      val __customerServiceNumber : String?
      if (bundle.containsKey("customerServiceNumber")) {
        // `getString` also returns null when the key holds a non-String value, so a wrongly typed
        // value fails with the same null error.
        __customerServiceNumber = bundle.getString("customerServiceNumber")
        if (__customerServiceNumber == null) {
          throw IllegalArgumentException("Argument \"customerServiceNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerServiceNumber\" is missing and does not have an android:defaultValue")
      }
      return TemperatureDetailsFragmentArgs(__selectedRoom, __customerServiceNumber)
    }
  }
}
