/*
 * Rebuilds the screen's navigation argument from a Bundle. fromBundle reads the required
 * "isBooked" flag and throws IllegalArgumentException if the key is absent.
 */
package app.addcontact.compose

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimeSlotsFragmentArgs(
    val isBooked: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeSlotsFragmentArgs {
            // This sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(TimeSlotsFragmentArgs::class.java.classLoader)
            val __isBooked : Boolean
            if (bundle.containsKey("isBooked")) {
                __isBooked = bundle.getBoolean("isBooked")
            } else {
                throw IllegalArgumentException("Required argument \"isBooked\" is missing and does not have an android:defaultValue")
            }
            return TimeSlotsFragmentArgs(__isBooked)
        }
    }
}
