/*
 * Navigation action to the view-contact dialog that carries only the contact model, under the key
 * "contact". Its arguments getter builds a new Bundle on each read. It picks Parcelable before
 * Serializable by the model's declared class and throws if the class is neither.
 */
package app.contacts.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.ContactUserItemModel
import java.io.Serializable

class NavigateToViewContactDialog(
    val contact: ContactUserItemModel
) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.jupiterNavigateToViewContactDialogFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ContactUserItemModel::class.java)) {
                result.putParcelable("contact", this.contact as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContactUserItemModel::class.java)) {
                result.putSerializable("contact", this.contact as Serializable)
            } else {
                // Because the check uses the class rather than the instance, this throws either on
                // every call or never.
                throw UnsupportedOperationException(ContactUserItemModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and the hash depend only on the contact, so two instances for equal contacts are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToViewContactDialog) return false
        if (this.contact != other.contact) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contact.hashCode()
        return result
    }

    override fun toString(): String {
        return "JupiterNavigateToViewContactDialogFragment(contact=$contact)"
    }
}
