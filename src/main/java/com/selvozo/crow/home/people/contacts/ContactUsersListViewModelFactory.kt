/*
 * Hands the fixed repository, state flow and tracker to an injected
 * ContactUsersListViewModel.Factory whenever a view model is requested.
 */
package com.selvozo.crow.home.people.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.home.people.models.ContactUsersModel
import galretra.GalreTraUpdater
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ContactUsersListViewModelFactory(
    private val factory: ContactUsersListViewModel.Factory,
    private val repository: SharedFlow<ContactUsersModel>,
    private val state: StateFlow<Boolean>,
    private val tracker: GalreTraUpdater
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, and the result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        factory.create(repository, state, tracker) as T
}
