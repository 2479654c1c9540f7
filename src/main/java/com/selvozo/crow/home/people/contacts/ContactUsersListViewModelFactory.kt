package com.selvozo.crow.home.people.contacts

import Kf.d0_2
import Kf.m0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import galretra.GalreTraUpdater

class ContactUsersListViewModelFactory(
    private val factory: ContactUsersListViewModel.Factory,
    private val repository: d0_2,
    private val state: m0_2,
    private val tracker: GalreTraUpdater
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so create returns the view model from factory whatever modelClass
     * asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        factory.create(repository, state, tracker) as T
}
