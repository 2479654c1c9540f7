/*
 * Holds the state of an add-contact form for one contact role and submits the new contact. One
 * MutableStateFlow of UiState feeds every field LiveData, the validation LiveData and canSubmit,
 * so any change to formState updates all of them. Incoming events go through actionListener into a
 * private shared flow that ActionFlowCollector handles, and each panel emission is mapped through
 * InitConfigurationLambda. submit fetches the existing contacts, appends the new one, writes the
 * list back and emits the outcome on events.
 */
package com.selvozo.crow.onboarding.contacts.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.models.people.ContactPerson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import extensions.validationLiveData
import extensions.valueLiveData
import onboarding.contacts.add.ActionFlowCollector
import onboarding.contacts.add.InitConfigurationLambda
import onboarding.contacts.add.OnBoardingAddContactEffect
import arrow.core.Either
import onboarding.contacts.add.UiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.phone.PhoneNumberHelper
import app.repository.PanelService
import app.repository.PeopleRepository
import result.ApiResult

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("LongParameterList")
class OnBoardingAddContactViewModel @AssistedInject constructor(
    @Assisted contactRoleType: ContactPerson.Type,
    val phoneNumberHelper: PhoneNumberHelper,
    val contactRepository: PanelService,
    val contactService: PeopleRepository,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(contactRoleType: ContactPerson.Type): OnBoardingAddContactViewModel
    }

    /**
     * All derived properties below read this flow, so each edit must assign a new UiState for
     * observers to see it.
     */
    internal val formState = MutableStateFlow(
        UiState(
            type = contactRoleType
        )
    )

    val name = formState
        .mapLatest { it.name }
        .valueLiveData()

    val nameValidation = formState
        .mapLatest { it.name }
        .validationLiveData()

    val surname = formState
        .mapLatest { it.surname }
        .valueLiveData()

    val surnameValidation = formState
        .mapLatest { it.surname }
        .validationLiveData()

    val prefix = formState
        .mapLatest { it.prefix }
        .valueLiveData()


    /**
     * The phone number is exposed only as a validation result, with no matching value LiveData.
     */
    val phoneValidation = formState
        .mapLatest { it.phone }
        .validationLiveData()

    val role = formState
        .mapLatest { it.type }
        .asLiveData()

    val isSubmitting = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    /**
     * True while either flag is set; for example, isLoading false with isSubmitting true still
     * reports loading.
     */
    val loading = combine(isLoading, isSubmitting, Boolean::or).asLiveData()

    /**
     * No replay: a state emitted while actions has no active observer is dropped.
     */
    val events = MutableSharedFlow<AddContactState>()
    val actions = events.asLiveData()

    /** No replay either: an invalid form reported while nothing collects is lost. */
    val effects = MutableSharedFlow<OnBoardingAddContactEffect>()

    // Submitting is allowed only when every field has been validated successfully
    val canSubmit = formState.map { state ->

        listOf(
            state.name,
            state.surname,
            state.prefix,
            state.phone
        ).all { it is Either.Right }
    }.asLiveData()

    /**
     * Assigned once in init; each call launches its own coroutine to emit, so callers never
     * suspend.
     */
    val actionListener: (OnBoardingAddContactEvent) -> Unit


    init {
        // Set before any collection starts, so loading reports true from construction until the
        // flag is cleared.
        isSubmitting.value = true

        // mapLatest cancels an unfinished mapping when a newer panel value arrives.
        contactRepository.dataSource.panelFlow
            .mapLatest { InitConfigurationLambda(it, this) }
            .launchIn(viewModelScope)

        // Kept local, so actionListener is the only way to feed ActionFlowCollector.
        val actionEvents = MutableSharedFlow<OnBoardingAddContactEvent>()
        ActionFlowCollector(actionEvents, this).launchIn(viewModelScope)

        actionListener = { action ->
            viewModelScope.launch { actionEvents.emit(action) }
        }
    }


    /**
     * Does a read-modify-write of the whole list. For example, 2 fetched contacts become a list of
     * 3 sent to setContactPersons. A failure at either step emits Failed wrapping that step's
     * error.
     */
    suspend fun submit(prefix: String, phoneNumber: String, contact: ContactPerson) {
        isLoading.value = true

        when (val contactListRequest =
            contactService.getContactPersons(prefix, phoneNumber)) {

            is ApiResult.Success -> {
                // Appending keeps any equal entry already in the list, so a contact that is
                // already present ends up listed twice.
                val contactList = contactListRequest.value + contact

                val saveState =
                    when (val actionValue = contactService.setContactPersons(
                        prefix,
                        phoneNumber,
                        contactList
                    )) {
                        is ApiResult.Success -> AddContactState.Done

                        is ApiResult.Failure -> {
                            AddContactState.Failed(
                                AddContactError2.AddFailed(
                                    actionValue.error
                                )
                            )
                        }
                    }
                events.emit(
                    saveState
                )
            }

            is ApiResult.Failure -> {
                events.emit(
                    AddContactState.Failed(
                        AddContactError2.AddFailed(contactListRequest.error)
                    )
                )
            }
        }
        // Cleared only after the outcome has been emitted on events.
        isLoading.value = false
    }
}
