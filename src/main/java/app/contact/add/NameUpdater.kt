/*
 * Returns a copy of the contact with firstName replaced by the given name.
 */
package app.contact.add

import contact.form.ContactModel

class NameUpdater(private val name: String) : (ContactModel) -> ContactModel {
    override fun invoke(contact: ContactModel): ContactModel {
        return contact.copy(firstName = name)
    }
}
