package com.selvozo.crow.home.people.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.repository.PanelService
import app.repository.PeopleRepository
import com.selvozo.crow.home.people.models.ContactUsersModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import galretra.GalreTraUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import result.ApiResult

/**
 * The contact list screen of the people home: the contacts the shared people view model loaded,
 * whether the signed-in user may edit them (an owner or admin of the panel), and whether a changed
 * order can be saved. [tracker] stores a new list for the panel that [repository] has selected.
 */
class ContactUsersListViewModel @AssistedInject constructor(
    @Assisted contactUsers: SharedFlow<ContactUsersModel>,
    @Assisted isLoadingContacts: StateFlow<Boolean>,
    @Assisted panelUpdater: GalreTraUpdater,
    val tracker: PeopleRepository,
    val repository: PanelService,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            contactUsers: SharedFlow<ContactUsersModel>,
            isLoadingContacts: StateFlow<Boolean>,
            panelUpdater: GalreTraUpdater,
        ): ContactUsersListViewModel
    }

    /** True while a new contact order is being sent. */
    val loading = MutableStateFlow(false)

    /** Set by the list when its order differs from the loaded one. */
    val hasChanges = MutableLiveData(false)

    val contactUsersPublic: LiveData<ContactUsersModel> = contactUsers.asLiveData()

    /** Only an owner or admin of the panel edits contacts; a failed people load counts as no. */
    val contactEdit: LiveData<Boolean> = panelUpdater.events.map { result ->
        result is ApiResult.Success && result.value.editingUser.canAdministerContacts
    }.asLiveData()

    val isAddContactVisible: LiveData<Boolean> =
        combine(contactEdit.asFlow(), contactUsers) { canEdit, users -> canEdit && !users.hasMaxedOutContacts() }
            .asLiveData()

    val showLoading: LiveData<Boolean> =
        combine(isLoadingContacts, loading) { loadingContacts, saving -> loadingContacts || saving }.asLiveData()

    val saveEnabled: LiveData<Boolean> =
        combine(hasChanges.asFlow(), showLoading.asFlow()) { changed, busy -> changed && !busy }.asLiveData()
}
