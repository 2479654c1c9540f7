/*
 * Holds the one required contact argument of a navigation destination and rebuilds it from a
 * Bundle. fromBundle throws when the key is missing, when the model type cannot be kept in a
 * Bundle, or when the stored value is null; equality and hashing use contact alone.
 */
package contact.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.crow.home.people.models.ContactUserItemModel
import java.io.Serializable

class ViewContactDialogArgs(
        public val contact: ContactUserItemModel,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ViewContactDialogArgs {
            // Lets the bundle find the model's class when it unparcels the stored value.
            bundle.classLoader = ViewContactDialogArgs::class.java.classLoader
            val __contact : ContactUserItemModel?
            if (bundle.containsKey("contact")) {
                // Tests the class, not the value, so a model that is neither Parcelable nor
                // Serializable fails on every call.
                if (Parcelable::class.java.isAssignableFrom(ContactUserItemModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactUserItemModel::class.java))
                        {
                    // Casts to the nullable type so a stored null reaches the explicit check below
                    // rather than failing in the cast.
                    __contact = bundle.get("contact") as ContactUserItemModel?
                    if (__contact == null) {
                        throw IllegalArgumentException("Argument \"contact\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ContactUserItemModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            }
            return ViewContactDialogArgs(__contact)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ViewContactDialogArgs) return false
        if (this.contact != other.contact) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contact.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewContactDialogFragmentArgs(" + "contact=" + contact +
            ")"
    }
}
