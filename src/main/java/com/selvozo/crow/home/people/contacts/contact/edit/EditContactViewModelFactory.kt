/*
 * Adapts the Dagger assisted factory to ViewModelProvider, so the edit view-model can be built
 * with a given users list and contact.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel

class EditContactViewModelFactory(
    private val assistedFactory: EditContactViewModel.AssistedFactory,
    private val users: ContactUsersModel,
    private val contact: ContactUserItemModel,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the result is always an EditContactViewModel cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(users, contact) as T
    }

}
