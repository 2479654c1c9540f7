/*
 * Navigation arguments that carry an array of floors, read from a Bundle under the key "data".
 * Because data is an array, equals, hashCode and toString are overridden to work on the elements
 * rather than on array identity.
 */
package app.lanredex.temperature

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selvozo.models.lanredex.FloorTemperatures
import java.util.Arrays

data class TemperatureSettingsFragmentArgs(
    val data: Array<FloorTemperatures>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureSettingsFragmentArgs) return false

        // contentEquals compares elements pairwise, so separately built arrays of equal floors
        // give equal args.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "TemperatureSettingsFragmentArgs(data=${Arrays.toString(data)})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemperatureSettingsFragmentArgs {
            // Set before reading so the parcelables can be unmarshalled with the app's classes.
            bundle.classLoader = TemperatureSettingsFragmentArgs::class.java.classLoader
            val __data: Array<FloorTemperatures>?
            if (bundle.containsKey("data")) {
                // Each element is cast, so an element of another type throws ClassCastException. A
                // present key holding null reaches the null check below.
                val data = bundle.getParcelableArray("data")
                    ?.map { it as FloorTemperatures }
                    ?.toTypedArray()
                __data = data
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (__data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return TemperatureSettingsFragmentArgs(__data)
        }
    }
}
