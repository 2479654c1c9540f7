/*
 * Joins the initial of the first name and of the last name, reading a null name as empty.
 */
package app.contact.add

import contact.form.ContactModel
import formatting.initial

object NameFormatter : (ContactModel) -> String {
    override fun invoke(contact: ContactModel): String {
        return contact.firstName.orEmpty().initial + contact.lastName.orEmpty().initial
    }
}
