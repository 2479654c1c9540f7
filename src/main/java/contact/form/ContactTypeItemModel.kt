/*
 * Describes one contact role option in a form, with its checked and enabled flags, and derives its
 * title and subtitle string resources from the role. equals and hashCode compare only role,
 * isChecked and isEnabled. Since both resource ids follow from role, two equal models carry the
 * same ids.
 */
package contact.form

import androidx.annotation.StringRes

import com.selvozo.models.people.ContactPerson

class ContactTypeItemModel(
    val role: ContactPerson.Type,
    val isChecked: Boolean,
    val isEnabled: Boolean,
) {
    @StringRes
    val titleResId: Int = when (role) {
        ContactPerson.Type.PERMANENT -> 2131953238
        ContactPerson.Type.NEIGHBOUR -> 2131953236
        ContactPerson.Type.ICE -> 2131953234
    }

    @StringRes
    val subtitleResId: Int = when (role) {
        ContactPerson.Type.PERMANENT -> 2131952946
        ContactPerson.Type.NEIGHBOUR -> 2131953235
        ContactPerson.Type.ICE -> 2131953233
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactTypeItemModel) return false
        if (role != other.role) return false
        if (isChecked != other.isChecked) return false
        return isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the multiplier 31, so equal
        // models produce equal hash codes.
        var result = role.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactTypeItemModel(role=$role, isChecked=$isChecked, isEnabled=$isEnabled)"
    }
}
