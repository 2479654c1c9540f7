/*
 * Holds the navigation argument for the phone type selector and rebuilds it from a Bundle, which
 * must contain a non-null selectedPhones entry.
 */
package app.phonetype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.crow.home.people.models.PhoneTypeStates
import java.io.Serializable

data class PhoneTypeJupiterSelectorArgs(
    val selectedPhones: PhoneTypeStates
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneTypeJupiterSelectorArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // object can be unmarshalled.
            bundle.classLoader = PhoneTypeJupiterSelectorArgs::class.java.classLoader
            val __selectedPhones: PhoneTypeStates?
            if (bundle.containsKey("selectedPhones")) {
                // Fails before reading anything unless PhoneTypeStates implements Parcelable or
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PhoneTypeStates::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PhoneTypeStates::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${PhoneTypeStates::class.java.name} must implement Parcelable or Serializable or must " +
                                "be an Enum."
                    )
                }
                // A key that is present but holds null throws IllegalArgumentException, and so
                // does a missing key below, since there is no default value.
                __selectedPhones = bundle.get("selectedPhones") as PhoneTypeStates?
                if (__selectedPhones == null) {
                    throw IllegalArgumentException("Argument \"selectedPhones\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPhones\" is missing and does not have an " +
                        "android:defaultValue")
            }
            return PhoneTypeJupiterSelectorArgs(__selectedPhones)
        }
    }
}
