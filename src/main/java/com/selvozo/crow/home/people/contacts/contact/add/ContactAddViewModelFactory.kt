/*
 * Adapts the Dagger assisted factory to ViewModelProvider.Factory, passing the caller's contacts
 * flow and loading flag into each ContactAddViewModel it builds.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.home.people.models.ContactUsersModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class ContactAddViewModelFactory(
    private val assistedFactory: ContactAddViewModel.ContactAddViewModelCreator,
    private val contactPersons: MutableSharedFlow<ContactUsersModel?>,
    private val isLoadingContacts: StateFlow<Boolean>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: every request builds a ContactAddViewModel, so this factory
        // only serves that class.
        return assistedFactory.create(contactPersons, isLoadingContacts) as T
    }
}
