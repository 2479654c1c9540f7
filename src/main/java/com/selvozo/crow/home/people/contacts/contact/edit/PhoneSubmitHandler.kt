/*
 * Wraps the view model as a function that applies its phone data to a given contact.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import contact.form.ContactModel

class PhoneSubmitHandler(private val viewModel: EditContactViewModel) : (ContactModel) -> Any? {
    override fun invoke(contact: ContactModel): Any? {
        return viewModel.phoneModel.applyToContact(contact)
    }
}
