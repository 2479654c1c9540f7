/*
 * Returns a copy of the contact with its type replaced and every other field kept.
 */
package app.contact.add

import com.selvozo.models.people.ContactPerson
import contact.form.ContactModel

class TypeUpdater(private val type: ContactPerson.Type) : (ContactModel) -> ContactModel {
    override fun invoke(contact: ContactModel): ContactModel {
        return contact.copy(type = type)
    }
}
