/*
 * Rebuilds the navigation arguments from a Bundle. Both string keys are required, and any
 * violation fails at once.
 */
package app.hilt.location

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments holding the name and the sms code.
 */
data class LocationAndDirectionsSettingsFragmentArgs(
    val name: String,
    val smsCode: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationAndDirectionsSettingsFragmentArgs {
            // The class loader is set before reading, so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(LocationAndDirectionsSettingsFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different IllegalArgumentException
            // messages. An empty string is accepted.
            return LocationAndDirectionsSettingsFragmentArgs(
                if (bundle.containsKey("name")) bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("smsCode")) bundle.getString("smsCode") ?: throw IllegalArgumentException("Argument \"smsCode\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"smsCode\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
