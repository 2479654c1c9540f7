/*
 * Backs an add-contact form. Each form edit replaces the ContactModel held in stepFlow, which
 * feeds the step, hasChanges, canSave and initials LiveData, and each edit also resets the error
 * state to ContactFormErrors.EMPTY. Saving reads the first value of the caller's contactPersons
 * flow, adds the new person, validates the merged model for that person's type and, if it passes,
 * sends the whole list through the repository. Results are sent as ContactAddState values on the
 * effects flow rather than kept as state. The loading flag is true while a save request runs or
 * while the caller's isLoadingContacts is true, and it blocks canSave.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.PhoneTypeStates
import com.selvozo.crow.home.people.models.PhoneTypesModel
import com.selvozo.models.people.ContactPerson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.ui3.SingleLiveEvent
import contact.form.ContactFormErrors
import contact.form.ContactModel
import contact.form.toContactTypeError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.contact.add.NameFormatter
import app.contact.add.NameUpdater
import app.contact.add.PhoneTypesLoader
import app.contact.add.PhoneUpdater
import app.phonetype.PhoneTypeEditor
import app.repository.PanelService
import app.repository.PeopleRepository
import app.extensions.onlyValues
import result.ApiResult
import validation.LimitViolation

class ContactAddViewModel @AssistedInject constructor(
    @Assisted private val contactPersons: MutableSharedFlow<ContactUsersModel?>,
    @Assisted isLoadingContacts: StateFlow<Boolean>,
    private val contactsSource: PanelService,
    private val smsCodeSource: PeopleRepository,
) : ViewModel() {

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects effects is lost,
     * and emit waits for any active collectors.
     */
    private val effectsFlow = MutableSharedFlow<Any>()
    val effects = effectsFlow.asSharedFlow()

    private val isLoading = MutableStateFlow(false)

    /**
     * Form error state; updateStepState resets it to EMPTY on every edit.
     */
    internal val contactTypeFlow = MutableStateFlow(ContactFormErrors.EMPTY)
    val uiState: LiveData<ContactFormErrors> = contactTypeFlow.asLiveData()

    val loading: LiveData<Boolean>

    private val stepFlow = MutableStateFlow(ContactModel.EMPTY)
    val step: LiveData<ContactModel> = stepFlow.asLiveData()
    val hasChanges: LiveData<Boolean> = step.map { it != ContactModel.EMPTY }
    val canSave: LiveData<Boolean>

    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * isLoading and stepFlow, which it reads.
     */
    init {
        // Busy while saving or while the existing contacts are still loading
        val busy = combine(isLoading, isLoadingContacts) { saving, loadingContacts -> saving || loadingContacts }
        loading = busy.asLiveData()
        // Example: not busy and a model that differs from EMPTY gives true; any loading or an
        // untouched form gives false.
        canSave = combine(busy, stepFlow) { isBusy, model -> !isBusy && model != ContactModel.EMPTY }.asLiveData()
    }

    internal val phoneTypesFlow = MutableStateFlow(PhoneTypesModel())
    val phoneTypesModel: LiveData<PhoneTypesModel> = phoneTypesFlow.asLiveData()

    /**
     * Holds null until the first panel arrives, and distinctUntilChanged skips repeats of an equal
     * panel, so editor is rebuilt only when the panel changes.
     */
    val panel = contactsSource.dataSource.panelFlow.onlyValues()
        .distinctUntilChanged()
        .onEach { }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val counter = SingleLiveEvent<Int>()
    val counterEvents = counter

    private val phoneTypes = SingleLiveEvent<PhoneTypeStates>()
    val phoneTypeEvents = phoneTypes

    init {
        viewModelScope.launch {
            // The identity transform leaves the model as it is; only the error reset runs.
            updateStepState { it }
        }
    }

    /**
     * first() suspends until contactPersons gives a value, and a null value means there are no
     * loaded contacts to merge into.
     */
    suspend fun saveContact(
        firstName: String,
        lastName: String,
        person: ContactPerson,
    ) {
        val model = contactPersons.first()
        if (model == null) {
            effectsFlow.emit(ContactAddState.NoExistingContacts)
            return
        }

        // The new person is combined into the loaded model through ContactUsersModel's plus
        // operator before validation.
        val merged = model + person

        // Only a Right result reaches the repository.
        when (val result = merged.validate(person.type)) {
            is Either.Right -> {
                return verifyCode(firstName, lastName, merged, person)
            }
            is Either.Left -> {
                // Only the first limit violation is reported
                val errTypes = result.value
                // The head and tail are rebuilt into one list and only OutOfRange violations are
                // kept; e.g. [other, OutOfRange(max = 3)] reports max 3. If none are OutOfRange,
                // the method returns without emitting anything.
                val failureError = listOf(errTypes.head).plus(errTypes.tail)
                    .map { it as? LimitViolation.OutOfRange<ContactPerson.Type> }
                    .filterNotNull()
                    .firstOrNull()

                if (failureError != null) {
                    effectsFlow.emit(
                        ContactAddState.LimitReachedForTheUserType(
                            contactType = failureError.type.toContactTypeError(),
                            max = failureError.max
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * The full merged list is sent, not just the new contact, and isLoading brackets the request
     * so that loading and canSave reflect it.
     */
    suspend fun verifyCode(
        firstName: String,
        lastName: String,
        contactUsersModel: ContactUsersModel,
        newContact: ContactPerson,
    ) {
        isLoading.value = true
        val list = contactUsersModel.all.map { it.toContactPerson() }
        val result = smsCodeSource.setContactPersons(firstName, lastName, list)
        // This is cleared before emitting, because emit can wait for collectors and the busy state
        // should not last through that wait.
        isLoading.value = false
        when (result) {
            is ApiResult.Success -> effectsFlow.emit(ContactAddState.Saved(newContact))
            is ApiResult.Failure -> effectsFlow.emit(ContactAddState.Error(result.error))
        }
    }

    /**
     * MutableStateFlow.update may retry the transform under contention, so transforms must not
     * have side effects.
     */
    fun updateStepState(transform: (ContactModel) -> ContactModel) {
        viewModelScope.launch { contactTypeFlow.emit(ContactFormErrors.EMPTY) }
        stepFlow.update(transform)
    }

    /** The first name field's new text. */
    fun setFirstName(firstName: String?) = updateStepState(NameUpdater(firstName.orEmpty()))

    /** The last name field's new text. */
    fun setLastName(lastName: String?) = updateStepState(PhoneUpdater(lastName.orEmpty()))

    /** The avatar's initials, from the names in the form. */
    val initials: LiveData<String> = step.map(NameFormatter)

    /** The current panel, once the panel flow has one (the contact is saved on it). */
    val panelSource = contactsSource.dataSource.panelFlow.onlyValues()

    /** The phone rows' editor, made when the panel (its phone prefix) is known. */
    val editor: StateFlow<PhoneTypeEditor?> = panel.map { it?.let { PhoneTypesLoader(this).load(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The add-phone row: the phone type selector opens for a type not yet used. */
    fun addNewPhoneType() {
        // Waits for the first non-null editor, so a tap made before the panel arrives takes effect
        // once the editor exists.
        viewModelScope.launch { editor.filterNotNull().first().resetForAdding() }
    }

    /**
     * Dagger supplies the two services; the caller supplies the contacts flow and its loading
     * flag.
     */
    @AssistedFactory
    interface ContactAddViewModelCreator {
        fun create(
            contactPersons: MutableSharedFlow<ContactUsersModel?>,
            isLoadingContacts: StateFlow<Boolean>
        ): ContactAddViewModel
    }
}
