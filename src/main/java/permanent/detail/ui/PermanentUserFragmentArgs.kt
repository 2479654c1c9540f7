/*
 * Holds the navigation argument for a single user and rebuilds it from a fragment's Bundle.
 * Equality, hashing and text output depend only on the user, which may be null.
 */
package permanent.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import java.io.Serializable

class PermanentUserFragmentArgs(
    val user: PermanentUserDetailModel?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermanentUserFragmentArgs) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        // A null user hashes to 0.
        return user?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "JupiterPermanentUserFragmentArgs(user=$user)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PermanentUserFragmentArgs {
            // The class loader is set before reading the Bundle so that the user model class can
            // be unmarshalled.
            bundle.classLoader = PermanentUserFragmentArgs::class.java.classLoader
            // The "user" key must exist, or IllegalArgumentException is thrown, but the value
            // stored under it may still be null.
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException when the model class implements neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(PermanentUserDetailModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(PermanentUserDetailModel::class.java)
            ) {
                throw UnsupportedOperationException(PermanentUserDetailModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null stays null after the nullable cast, and a value of another type throws
            // ClassCastException.
            val user: PermanentUserDetailModel? = bundle.get("user") as PermanentUserDetailModel?
            return PermanentUserFragmentArgs(user)
        }
    }
}
