/*
 * Holds the two navigation arguments for a temperature-ordering dialog and rebuilds them from a
 * Bundle, where both keys are required and a missing key or null array throws
 * IllegalArgumentException.
 */
package app.lanredex.temperature

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.FloorTemperatures

data class TemperatureOrderingDialogFragmentArgs(
    val data: Array<FloorTemperatures>,
    val orderByRoom: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureOrderingDialogFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal FloorTemperatures
            // parcelables that belong to this app.
            bundle.classLoader = TemperatureOrderingDialogFragmentArgs::class.java.classLoader
            val data = if (bundle.containsKey("data")) {
                val parcelableArray = bundle.getParcelableArray("data")
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                // Copies element by element because getParcelableArray yields Array<Parcelable>,
                // which cannot be cast to Array<FloorTemperatures> as a whole; an element of
                // another type throws ClassCastException.
                Array(parcelableArray.size) { parcelableArray[it] as FloorTemperatures }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked because getBoolean returns false for an absent key, which
            // would hide a missing argument.
            val orderByRoom = if (bundle.containsKey("orderByRoom")) {
                bundle.getBoolean("orderByRoom")
            } else {
                throw IllegalArgumentException("Required argument \"orderByRoom\" is missing and does not have an android:defaultValue")
            }
            return TemperatureOrderingDialogFragmentArgs(data, orderByRoom)
        }
    }
}
