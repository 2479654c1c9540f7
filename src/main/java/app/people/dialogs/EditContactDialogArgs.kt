/*
 * Holds the three arguments of the contact edit dialog and rebuilds them from a Bundle. fromBundle
 * reads contactUsersModel, then contact, then index, and the first problem found ends the read. A
 * missing key or a null model value raises IllegalArgumentException. A model type that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException.
 */
package app.people.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import java.io.Serializable

data class EditContactDialogArgs(
    val contactUsersModel: ContactUsersModel,
    val contact: ContactUserItemModel,
    val index: Int
) : NavArgs {

    override fun toString(): String {
        return "EditContactDialogJupiterFragmentArgs(contactUsersModel=$contactUsersModel, contact=$contact, index=$index)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditContactDialogArgs {
            // Setting the bundle's class loader to this class's loader lets it restore the app's
            // model classes when the values are read.
            bundle.setClassLoader(EditContactDialogArgs::class.java.classLoader)
            if (bundle.containsKey("contactUsersModel")) {
                // The type check runs before the value is read, so an unsupported type fails even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ContactUsersModel::class.java) || Serializable::class.java.isAssignableFrom(ContactUsersModel::class.java)) {
                    // A key stored with a null value passes containsKey, and the elvis turns that
                    // null into an error instead of a null argument.
                    val contactUsersModel = bundle.get("contactUsersModel") as ContactUsersModel?
                        ?: throw IllegalArgumentException("Argument \"contactUsersModel\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("contact")) {
                        if (Parcelable::class.java.isAssignableFrom(ContactUserItemModel::class.java) || Serializable::class.java.isAssignableFrom(ContactUserItemModel::class.java)) {
                            val contact = bundle.get("contact") as ContactUserItemModel?
                                ?: throw IllegalArgumentException("Argument \"contact\" is marked as non-null but was passed a null value.")
                            // getInt returns 0 for an absent key, so presence is checked first to
                            // keep a missing index an error rather than index 0.
                            if (bundle.containsKey("index")) {
                                return EditContactDialogArgs(contactUsersModel, contact, bundle.getInt("index"))
                            }
                            throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
                        }
                        throw UnsupportedOperationException("${ContactUserItemModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
                }
                throw UnsupportedOperationException("${ContactUsersModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"contactUsersModel\" is missing and does not have an android:defaultValue")
        }
    }
}
