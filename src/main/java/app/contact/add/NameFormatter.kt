package app.contact.add

import contact.form.ContactModel
import naming.NameUtils

object NameFormatter : (ContactModel) -> String {
    override fun invoke(contact: ContactModel): String {
        // First and last name are joined with no separator between them.
        return with(NameUtils) { contact.firstName.formatted() + contact.lastName.formatted() }
    }
}
