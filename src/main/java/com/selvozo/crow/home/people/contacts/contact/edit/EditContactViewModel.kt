/*
 * Holds the state of a contact edit form and turns name edits, phone edits and delete requests
 * into flows and LiveData for the screen. The form starts as ContactModel(contact), and each check
 * for unsaved changes compares against a fresh copy of that start value. A PhoneTypeEditor owns
 * the phone rows. Its callbacks return through PhoneListener into phonePrefixFlow, which a
 * coroutine started at init folds into formFlow. Deleting runs the use case on its own dispatcher
 * and reports the outcome once on eventsFlow.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import app.people.dialogs.CopyWithFirstString
import app.people.dialogs.CopyWithSecondString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.PhoneState
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.crow.home.people.models.PhoneTypeStates
import com.selvozo.models.people.ContactPerson
import contact.form.ContactFormErrors
import contact.form.ContactModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.extensions.onlyValues
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui3.SingleLiveEvent
import app.phonetype.PhoneTypeEditor
import app.repository.PanelService
import result.ApiResult
import usecases.ContactUseCase
import usecases.PhonePrefixUseCase

class EditContactViewModel @AssistedInject constructor(
    @Assisted val users: ContactUsersModel,
    @Assisted val contact: ContactUserItemModel,
    val contactUseCase: ContactUseCase,
    val phonePrefixUseCase: PhonePrefixUseCase,
    panelService: PanelService,
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            users: ContactUsersModel,
            contact: ContactUserItemModel,
        ): EditContactViewModel
    }

    /**
     * Kept in step by the first init block: it is true while the form differs from
     * ContactModel(contact), so undoing an edit sets it back to false.
     */
    var hasChanges = false

    /**
     * Fixed at construction. It is true only for a PERMANENT contact with at most one resident, so
     * two residents make it false.
     */
    val canDelete = contact.type == ContactPerson.Type.PERMANENT && users.residents.size <= 1

    internal val events = MutableSharedFlow<EditContactState>()
    internal val eventsFlow = events.asSharedFlow()

    private val phoneTypeStatesFlow = MutableStateFlow(ContactFormErrors.EMPTY)
    val phoneTypeStatesState = phoneTypeStatesFlow.asLiveData()

    /**
     * Is true while a delete request is in flight, and submitEnabled reads it inverted.
     */
    internal val canSubmitFlow = MutableStateFlow(false)
    val canSubmitState = canSubmitFlow.asLiveData()

    /**
     * Each panel emission yields the same value, the inverse of canDelete; the panel only decides
     * when it first appears.
     */
    val formState = panelService.dataSource.panelFlow.map { !canDelete }.asLiveData()

    val formFlow = MutableStateFlow(ContactModel(contact))

    init {
        viewModelScope.launch {
            formFlow.collectLatest {
                hasChanges = it != ContactModel(contact)
            }
        }
    }

    val formStateFlow = formFlow.asLiveData()

    /**
     * Example: with no request running and the first name edited, this is true. Typing the
     * original name back makes the form equal the start value again, so it turns false.
     */
    val submitEnabled = combine(
        canSubmitFlow,
        formFlow,
    ) { canSubmit, form -> !canSubmit && form != ContactModel(contact) }.asLiveData()

    internal val phonePrefixFlow = MutableStateFlow<List<PhoneState>>(emptyList())
    val phonePrefixState = phonePrefixFlow.asLiveData()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val phonePrefix = panelService.dataSource.panelFlow.onlyValues().mapLatest { it.phonePrefix }

    internal val phoneCount = SingleLiveEvent<Int>()
    val phoneCountEvent: SingleLiveEvent<Int> = phoneCount

    /**
     * Starts with an empty prefix, which the second init block replaces once the panel is known.
     */
    val phoneModel by lazy {
        PhoneTypeEditor(
            prefix = "",
            callbacks = PhoneListener(this),
        )
    }

    internal val phoneTypeStates = SingleLiveEvent<PhoneTypeStates>()
    val phoneTypeStatesEvent: SingleLiveEvent<PhoneTypeStates> = phoneTypeStates

    /**
     * Declared after phonePrefix, phoneCount, phoneTypeStates and phonePrefixFlow, so these exist
     * before the editor and its PhoneListener touch them.
     */
    init {
        viewModelScope.launch {
            phoneModel.apply {
                // Suspends until the first panel value; until then the rows keep an empty prefix.
                val prefix = phonePrefix.first()
                this.prefix = prefix
                // Numbers without a prefix get the panel's prefix
                phoneTypes = (
                    phoneTypes.map { state ->
                        if (state.phoneNumber.prefix.isEmpty()) {
                            state.copy(phoneNumber = state.phoneNumber.copy(prefix = prefix))
                        } else {
                            state
                        }
                    }
                )
            }
            phoneModel.apply {
                val contactFirstName = contact.firstName
                val contactLastName = contact.lastName
                val contactMobile = contact.mobile
                val contactHome = contact.home
                val contactWork = contact.work
                val contactType = contact.type

                // A null number leaves its row unchanged.
                contactMobile?.let { updatePhone(PhoneType.MOBILE, PhoneTypeEditor.parsePhone(it)) }
                contactHome?.let { updatePhone(PhoneType.HOME, PhoneTypeEditor.parsePhone(it)) }
                contactWork?.let { updatePhone(PhoneType.WORK, PhoneTypeEditor.parsePhone(it)) }
            }
            // Never returns while the view-model lives. Inside update, it is the current form, not
            // the emitted list. Each list change, including the replayed current value, rebuilds
            // the form from the editor's own state.
            phonePrefixFlow.collect {
                formFlow.update { phoneModel.applyToContact(it) }
            }
        }
    }

    /**
     * Errors are cleared first, so messages from a failed save never show against edited values.
     */
    fun updateForm(transform: ContactModel.() -> ContactModel) {
        phoneTypeStatesFlow.update { ContactFormErrors.EMPTY }
        phoneModel.applyErrors(ContactFormErrors.EMPTY)
        formFlow.update { it.transform() }
    }

    /** The first name field's new text. */
    fun setFirstName(firstName: String?) = updateForm(CopyWithFirstString(firstName.orEmpty()))

    /** The last name field's new text. */
    fun setLastName(lastName: String?) = updateForm(CopyWithSecondString(lastName.orEmpty()))

    /** The form's errors, which the save click sets when the form does not validate. */
    val errors: MutableStateFlow<ContactFormErrors> get() = phoneTypeStatesFlow

    /** Shows the errors on the phone rows. */
    val errorPresenter: PhoneTypeEditor get() = phoneModel

    /** Saves the validated contact with the SMS code the user confirmed it with. */
    fun updateContact(person: ContactPerson, smsCode: String) {
        viewModelScope.launch { UpdateContactCoroutine(this@EditContactViewModel, person, smsCode).run() }
    }

    fun deleteContact(name: String) {
        viewModelScope.launch {
            canSubmitFlow.value = true
            events.emit(
                when (val result = withContext(contactUseCase.dispatcher) {
                    contactUseCase.deleteContact(
                        ContactUseCase.DeleteParams(
                            name,
                            contact,
                            users.all,
                        )
                    )
                }) {
                    is ApiResult.Success -> EditContactState.Deleted
                    is ApiResult.Failure -> EditContactState.Error(result.error)
                }
            )
            // events has no replay or buffer, so emit waits for current collectors and drops the
            // value if there are none; only then is the busy flag cleared.
            canSubmitFlow.value = false
        }
    }
}
