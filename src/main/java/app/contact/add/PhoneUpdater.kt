/*
 * Returns a copy of the contact with lastName set to the given phone string.
 */
package app.contact.add

import contact.form.ContactModel

class PhoneUpdater(private val phone: String) : (ContactModel) -> ContactModel {
    override fun invoke(contact: ContactModel): ContactModel {
        return contact.copy(lastName = phone)
    }
}
