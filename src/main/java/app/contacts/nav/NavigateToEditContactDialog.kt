/*
 * Describes a navigation action to the edit-contact dialog, carrying the whole contact list model,
 * the chosen contact and its index. The navigation component reads actionId and arguments.
 * Arguments builds a fresh Bundle on each read. Equals and hashCode compare all three values, so
 * two directions with equal data count as the same.
 */
package app.contacts.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import java.io.Serializable

class NavigateToEditContactDialog(
    val contactUsers: ContactUsersModel,
    val contact: ContactUserItemModel,
    val index: Int
) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.jupiterNavigateToEditContactDialogFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the runtime object, so Parcelable wins
            // when a model implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ContactUsersModel::class.java)) {
                result.putParcelable("contactUsersModel", this.contactUsers as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContactUsersModel::class.java)) {
                result.putSerializable("contactUsersModel", this.contactUsers as Serializable)
            } else {
                // Throws on every read if the model is neither Parcelable nor Serializable. The
                // destination must read the same keys used here.
                throw UnsupportedOperationException(ContactUsersModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ContactUserItemModel::class.java)) {
                result.putParcelable("contact", this.contact as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContactUserItemModel::class.java)) {
                result.putSerializable("contact", this.contact as Serializable)
            } else {
                throw UnsupportedOperationException(ContactUserItemModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("index", this.index)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToEditContactDialog) return false
        if (this.contactUsers != other.contactUsers) return false
        if (this.contact != other.contact) return false
        if (this.index != other.index) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same fields that equals compares, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = contactUsers.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "JupiterNavigateToEditContactDialogFragment(contactUsersModel=$contactUsers, contact=$contact, index=$index)"
    }
}
