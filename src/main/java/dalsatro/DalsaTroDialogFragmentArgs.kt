/*
 * Holds the two required navigation arguments of the video consent dialog and rebuilds them from a
 * Bundle. For each key in turn, fromBundle checks that the key is present, that the type is
 * Parcelable or Serializable, and that the stored value is non-null. Any failed check throws, so a
 * returned instance always has both values.
 */
package dalsatro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import java.io.Serializable

data class DalsaTroDialogFragmentArgs(
    val dalsaTroFlow: DalsaTroFlow,
    val dalsaTroGranted: DalsaTro
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalsaTroDialogFragmentArgs {
            // The class loader is set before reading so that Parcelable values of app classes can
            // be unmarshalled.
            bundle.classLoader = DalsaTroDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("dalsaTroFlow")) {
                throw IllegalArgumentException("Required argument \"dalsaTroFlow\" is missing and does not have an android:defaultValue")
            }
            // Enums are Serializable in Java, so an enum type passes this check.
            if (!Parcelable::class.java.isAssignableFrom(DalsaTroFlow::class.java) &&
                !Serializable::class.java.isAssignableFrom(DalsaTroFlow::class.java)
            ) {
                throw UnsupportedOperationException("${DalsaTroFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // A stored null reaches the elvis and throws IllegalArgumentException; a value of
            // another type fails the cast with ClassCastException instead.
            @Suppress("DEPRECATION")
            val dalsaTroFlow = bundle.get("dalsaTroFlow") as DalsaTroFlow? ?: throw IllegalArgumentException("Argument \"dalsaTroFlow\" is marked as non-null but was passed a null value.")
            // The flow is checked first, so a bundle that lacks both keys reports the flow.
            if (!bundle.containsKey("dalsaTroGranted")) {
                throw IllegalArgumentException("Required argument \"dalsaTroGranted\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DalsaTro::class.java) &&
                !Serializable::class.java.isAssignableFrom(DalsaTro::class.java)
            ) {
                throw UnsupportedOperationException("${DalsaTro::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            @Suppress("DEPRECATION")
            val dalsaTroGranted = bundle.get("dalsaTroGranted") as DalsaTro? ?: throw IllegalArgumentException("Argument \"dalsaTroGranted\" is marked as non-null but was passed a null value.")
            return DalsaTroDialogFragmentArgs(dalsaTroFlow, dalsaTroGranted)
        }
    }
}
