/*
 * Backs the onboarding contacts screen: a GetContacts event sent through actionHandler is
 * collected in init, which reads the current panel, fetches that panel's contact persons and the
 * contact limits, and stores the joined model in contactsState. The contact outputs are mapped
 * from that one state flow, while canContinue and canAddContact also depend on the loading and
 * submitting flags. Failures are emitted on errorEvents and leave the state unchanged.
 */
package onboarding.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.UserLimits
import com.selvozo.models.error.SmsCodeError
import app.repository.PanelService as PanelRepository
import app.repository.PeopleRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selvozo.models.error.mapLeftAsSmsCodeError
import livedata.combinedWith
import result.ApiResult
import result.combine

class OnBoardingContactsViewModel(
    private val panelRepository: PanelRepository,
    private val contactsRepository: PeopleRepository,
) : ViewModel() {

    /**
     * Starts with an empty model whose limits are 0..1 ranges, so observers get a value before the
     * first load finishes.
     */
    private val contactsState = MutableStateFlow(
        UiState(
            contacts = ContactUsersModel(
                0,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                limits = UserLimits(0..1, 0..1, 0..1)
            ),
        )
    )

    val contacts = contactsState.map { it.contacts }.asLiveData()
    val maxedOut = contactsState.map { it.contacts.canAddTypes() }.asLiveData()
    val validation =
        contactsState.map { it.contacts.validateAll() }

    val maxedOutContacts = contactsState.map { it.contacts.hasMaxedOutContacts() }.asLiveData()
    val requiredContacts = contactsState.map { it.contacts.hasRequiredContacts }.asLiveData()

    private val loading = MutableLiveData(false)
    private val submitting = MutableLiveData(false)
    /**
     * The !! assertions assume neither value is null, and both flags are created as false.
     */
    private val busy = submitting.combinedWith(loading) { sl, tl -> sl!! || tl!! }
    /**
     * Continuing needs the screen to be idle and the required contacts to be present.
     */
    val canContinue = busy.combinedWith(requiredContacts) { sl, tl -> !sl!! && tl!! }
    /**
     * Adding needs the screen to be idle and the contacts not to be maxed out.
     */
    val canAddContact = busy.combinedWith(maxedOutContacts) { sl, tl -> !sl!! && !tl!! }

    /**
     * A shared flow with no replay, so an error emitted while nothing collects is dropped.
     */
    private val errorChannel = MutableSharedFlow<SmsCodeError>()
    val errorEvents: MutableSharedFlow<SmsCodeError> = errorChannel
    val actionFlow = MutableSharedFlow<ContactsEvent>()
    /**
     * Each event is emitted from its own coroutine, so the handler returns without suspending.
     */
    val actionHandler: (ContactsEvent) -> Unit = { action -> viewModelScope.launch { actionFlow.emit(action) } }

    init {
        actionFlow.map {
            when (it) {
                is ContactsEvent.GetContacts -> viewModelScope.launch {
                    loading.value = true

                    // first() takes one panel emission, so later panel updates do not trigger a
                    // reload.
                    when (val result = submit(it).first()) {
                        is ApiResult.Success -> {
                            contactsState.update { state -> state.copy(contacts = result.value) }
                        }
                        is ApiResult.Failure -> errorChannel.emit(result.error)
                    }

                    // Reached after both the success and the failure branch.
                    loading.value = false
                }
            }
        }.launchIn(viewModelScope)
    }

    // Loads the panel's contacts with the SMS code and joins them with the contact limits.
    private fun submit(action: ContactsEvent.GetContacts) = panelRepository.dataSource.panelFlow.map {
        when (it) {
            is ApiResult.Success -> {
                val contactPersonList = contactsRepository.getContactPersons(it.value.panelId, action.smsCode)
                val contactLimits = contactsRepository.getContactLimits()
                // Limit errors are mapped to SmsCodeError so both results share the error type
                // passed to combine.
                contactPersonList.combine(contactLimits.mapLeftAsSmsCodeError()) { contacts, limits ->
                    ContactUsersModel.from(contacts, limits)
                }
            }
            is ApiResult.Failure -> {
                // A panel failure is rewrapped and mapped the same way, so both branches yield
                // SmsCodeError failures.
                ApiResult.Failure(it.error).mapLeftAsSmsCodeError()
            }
        }
    }
}
