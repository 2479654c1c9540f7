/*
 * Forwards a chosen contact type item to the view model as a ContactTypeSelected event that
 * carries only the item's role.
 */
package com.selvozo.crow.onboarding.contacts.add

import contact.form.ContactTypeItemModel

internal class ContactTypeSelectionHandler(
    private val viewModel: OnBoardingAddContactViewModel,
) : Function1<ContactTypeItemModel, Unit> {

    override fun invoke(contactTypeItemModel: ContactTypeItemModel) {
        viewModel.actionListener.invoke(
            OnBoardingAddContactEvent.ContactTypeSelected(
                contactTypeItemModel.role,
            ),
        )
    }
}
