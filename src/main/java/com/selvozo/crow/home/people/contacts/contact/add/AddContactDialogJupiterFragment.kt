/*
 * A bottom-sheet dialog where the user builds a new contact from names, a contact type, phone rows
 * and country prefixes. The form state lives in ContactAddViewModel, which is built with the
 * activity-wide view model's contact flow and loading flag. The fragment forwards input to that
 * view model and reacts to its one-off effects and navigation events. Phone types chosen on
 * another screen come back through the back-stack saved state, and prefixes come from a picker
 * dialog; each is applied by launching an action in the view model's scope. Saving checks the
 * form, then waits for an SMS code before submitting.
 */
package com.selvozo.crow.home.people.contacts.contact.add

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog
import com.selvozo.crow.dialog.countrycode.PickerResult
import com.selvozo.crow.home.people.models.OpenMode
import com.selvozo.crow.home.people.models.SelectedPhoneType
import app.contact.add.AddContactHiltBase
import app.people.dialogs.NavToPhoneTypeSelectorAction
import app.contact.add.TypeUpdater
import app.contact.add.AddNewPhoneCoroutine
import app.contact.add.EditPhoneCoroutine
import app.contact.add.EditPrefixAction
import app.databinding3.ContactAddFragmentBinding
import app.session.RealTranslationService
import app.phone.PhoneNumberHelper
import app.ui.components.onTextChanged
import app.ui3.FragmentUtils
import app.ui3.expandBottomSheet
import app.ui3.smsCodeErrorMessageId
import ui.snackbar.SnackbarStyler
import zenvelix.viewmodel.ZenveLixViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.people.models.ContactUsersModel
import app.contact.add.SetFormErrors
import app.contact.add.SubmitFormAction
import contact.form.ContactModel
import result.ApiResult

class AddContactDialogJupiterFragment : AddContactHiltBase() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: ContactAddFragmentBinding
    lateinit var getTranslation: RealTranslationService
    /**
     * Used only when saveContact converts the form into a contact person.
     */
    lateinit var analytics: PhoneNumberHelper
    lateinit var addContactViewModelFactory: ContactAddViewModel.ContactAddViewModelCreator

    /**
     * Scoped to the activity, so this is the same instance other fragments of the activity get.
     */
    private val sharedViewModel: ZenveLixViewModel by activityViewModels()
    /**
     * Created lazily on first access. The cast throws at runtime if the shared contact flow is not
     * a MutableSharedFlow.
     */
    val viewModel: ContactAddViewModel by viewModels {
        ContactAddViewModelFactory(
            addContactViewModelFactory,
            sharedViewModel.contactUsersFlow as MutableSharedFlow<ContactUsersModel?>,
            sharedViewModel.isLoading
        )
    }

    /**
     * Popping the back stack closes this dialog destination.
     */
    private fun dismissDialog() {
        findNavController().popBackStack()
    }

    /**
     * Because the vararg comes first, messageId must be passed by name. The formatArgs fill the
     * message's placeholders, as effect.max does for limit messages.
     */
    private fun showSnackbar(vararg formatArgs: Any, messageId: Int) {
        val message = getTranslation.formatResource(*formatArgs, id = messageId)
        val snackbar = Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG)
        SnackbarStyler.applyStyle(snackbar)
        snackbar.show()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ContactAddFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(FragmentUtils) { fillParentHeight() }

        binding.setViewModel(viewModel)
        // Lets data-binding expressions observe the view model's LiveData and stop doing so with
        // the view.
        binding.lifecycleOwner = viewLifecycleOwner

        // The effects flow is collected only while this LiveData is observed, so effects reach the
        // UI only while the view is active.
        viewModel.effects.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) { effect ->
            when (effect) {
                ContactAddState.NoExistingContacts ->
                    showSnackbar(messageId = R.string.error_cannot_delete_primary_number)

                is ContactAddState.Error ->
                    showSnackbar(messageId = smsCodeErrorMessageId(effect.error))

                is ContactAddState.Saved -> {
                    // Refreshes the contact list held by the activity-wide view model.
                    sharedViewModel.updateContacts()
                    // A first name of Ana and a last name of Lee give "Ana Lee".
                    val contactName = "${effect.contact.firstName} ${effect.contact.lastName}"
                    AlertDialog.Builder(context)
                        .setTitle(getTranslation.resolveString(R.string.SPOTLIGHT_CONTACT_CREATED_NEUTRAL_BUTTON_TITLE))
                        .setMessage(
                            getTranslation.formatResource(
                                contactName,
                                id = R.string.SPOTLIGHT_CONTACT_CREATED_NEUTRAL_BUTTON_MESSAGE
                            )
                        )
                        .setNeutralButton(getTranslation.resolveString(R.string.notification_settings_list_item_ok_label), null)
                        .show()
                    // The sheet closes right after the alert is shown, without waiting for the OK
                    // tap. The neutral button has no listener, so tapping it only dismisses the
                    // alert.
                    dismissDialog()
                }

                is ContactAddState.LimitReachedForTheUserType -> {
                    // The contact type chooses the message, and its maximum fills the count
                    // placeholder.
                    showSnackbar(effect.max, messageId = effect.contactType.messageId)
                }

            }
        }

        binding.cancelButton.setOnClickListener {
            dismissDialog()
        }

        binding.saveButton.setOnClickListener {
            saveContact()
        }

        // Each text change pushes the whole field value into the view model.
        binding.firstInput.onTextChanged(viewModel::setFirstName)
        binding.secondInput.onTextChanged(viewModel::setLastName)
        // Picking a group sends its role to the form's step state.
        binding.layoutContactTypePicker.picker.onItemClick = { groupItem ->
            viewModel.updateStepState(TypeUpdater(groupItem.role))
        }

        // Each event opens the phone type selector with the state it carries.
        viewModel.phoneTypeEvents.observe(viewLifecycleOwner) { phoneTypeState ->
            findNavController().navigate(NavToPhoneTypeSelectorAction(phoneTypeState))
        }

        // Phone type chosen on the selector screen, either for a new number or an edited one
        findNavController().currentBackStackEntry?.savedStateHandle?.let { stateHandle ->
            stateHandle.getLiveData<SelectedPhoneType>("SELECTED_PHONE_TYPE")
                .observe(viewLifecycleOwner) {
                    // The selector writes its choice under this key. ADDING appends a number and
                    // EDITING replaces the row at the given index. Any other mode is ignored.
                    when (it.openMode) {
                        OpenMode.ADDING ->
                            viewModel.viewModelScope.launch(
                                block = AddNewPhoneCoroutine(
                                    viewModel,
                                    it.selectedPhone
                                )
                            )

                        // If no index came back, the edit is dropped.
                        OpenMode.EDITING ->
                            it.index?.toInt()?.let { index ->
                                viewModel.viewModelScope.launch(
                                    block = EditPhoneCoroutine(
                                        viewModel,
                                        index,
                                        it.selectedPhone
                                    )
                                )
                            }

                        else -> { }
                    }
                }
        }

        // The event carries the index of the phone row whose prefix is being set.
        viewModel.counterEvents.observe(viewLifecycleOwner) { index ->
            CountryCodePickerDialog.show(this) { result ->
                if (result is PickerResult.Success)
                    // Only a successful pick changes the prefix; for example, country code 44
                    // becomes "+44". A cancelled picker leaves the row unchanged.
                    viewModel
                        .viewModelScope
                        .launch { EditPrefixAction(viewModel, index, "+${result.region.countryCode}")() }
            }
        }
    }

    /**
     * The done button: a valid form is sent with the SMS code the user confirms it with; an
     * invalid one shows its errors.
     */
    private fun saveContact() {
        // The phone rows' numbers go into the form before it is checked.
        val form = (viewModel.step.value ?: ContactModel.EMPTY).let { viewModel.editor.value?.applyToContact(it) ?: it }
        // A conversion failure becomes form errors in the view model. A success is submitted only
        // once the SMS code arrives, in the view model's scope, so the submit is not cancelled
        // when this view goes away.
        when (val result = form.toContactPerson(analytics)) {
            is ApiResult.Success -> setResultListener({ smsCode ->
                viewModel.viewModelScope.launch { SubmitFormAction(viewModel, smsCode, result.value)() }
            })
            is ApiResult.Failure -> SetFormErrors(viewModel, result.error)()
        }
    }

    /**
     * Gives the dialog the app's bottom-sheet look.
     */
    override fun getTheme(): Int =
        R.style.AppTheme_BottomSheetDialogTheme

    /**
     * The cast holds only if the base class builds a BottomSheetDialog. The sheet then opens
     * expanded through expandBottomSheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).expandBottomSheet()
        }
}
