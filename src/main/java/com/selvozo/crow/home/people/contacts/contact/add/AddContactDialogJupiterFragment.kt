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
import app.contact.add.ContactAddBaseDialogFragment
import app.contact.add.NavigateToPhoneTypeSelector
import app.contact.add.TypeUpdater
import app.contact.add.AddNewPhoneCoroutine
import app.contact.add.EditPhoneCoroutine
import app.contact.add.EditPrefixAction
import app.databinding3.ContactAddFragmentBinding
import app.session.RealTranslationService
import app.phone.PhoneNumberHelper
import app.ui.components.bind
import app.ui3.FragmentUtils
import app.ui3.expandBottomSheet
import app.ui3.smsCodeErrorMessageId
import app.ui.snackbar.applyStyle
import zenvelix.viewmodel.ZenveLixViewModel
import kotlinx.coroutines.launch

class AddContactDialogJupiterFragment : ContactAddBaseDialogFragment() {

    lateinit var binding: ContactAddFragmentBinding
    lateinit var getTranslation: RealTranslationService
    lateinit var analytics: PhoneNumberHelper
    lateinit var addContactViewModelFactory: ContactAddViewModel.ContactAddViewModelCreator

    private val sharedViewModel: ZenveLixViewModel by activityViewModels()
    /**
     * Contacts and loading state come from the activity-scoped view model, so this dialog sees the
     * same list as the screen that opened it.
     */
    private val viewModel: ContactAddViewModel by viewModels {
        ContactAddViewModelFactory(
            addContactViewModelFactory,
            sharedViewModel.contactUsersPublic,
            sharedViewModel.isLoading
        )
    }

    private fun dismissDialog() {
        findNavController().popBackStack()
    }

    /**
     * Because formatArgs is a vararg placed first, messageId must always be passed by name.
     */
    private fun showSnackbar(vararg formatArgs: Any, messageId: Int) {
        val message = getTranslation.formatResource(*formatArgs, messageId = messageId)
        val snackbar = Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG)
        snackbar.applyStyle()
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

        FragmentUtils.fillParentHeight(this)

        binding.viewModel = viewModel
        // Without a lifecycle owner, data binding would not observe the LiveData used by the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner

        // Effects are only delivered while the view lifecycle is active, so none arrive after the
        // view is destroyed.
        viewModel.effectsFlow.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) { effect ->
            when (effect) {
                ContactAddState.NoExistingContacts ->
                    showSnackbar(messageId = R.string.error_cannot_delete_primary_number)

                is ContactAddState.Error ->
                    showSnackbar(messageId = effect.error.smsCodeErrorMessageId())

                is ContactAddState.Saved -> {
                    // Order matters here. The shared contact list is refreshed and the alert is
                    // shown before this sheet is popped.
                    sharedViewModel.updateContacts()
                    val contactName = effect.contact.name
                    AlertDialog.Builder(context)
                        .setTitle(getTranslation.resolveString(R.string.SPOTLIGHT_CONTACT_CREATED_NEUTRAL_BUTTON_TITLE))
                        .setMessage(
                            getTranslation.formatResource(
                                contactName,
                                messageId = R.string.SPOTLIGHT_CONTACT_CREATED_NEUTRAL_BUTTON_MESSAGE
                            )
                        )
                        .setNeutralButton(getTranslation.resolveString(R.string.notification_settings_list_item_ok_label), null)
                        .show()
                    dismissDialog()
                }

                is ContactAddState.LimitReached -> {
                    // The type's max is the format argument for its limit message.
                    showSnackbar(effect.max, messageId = effect.contactType.messageId)
                }

            }
        }

        binding.cancelButton.setOnClickListener {
            dismissDialog()
        }

        binding.doneButton.setOnClickListener {
            viewModel.saveContact()
        }

        binding.addContactFirstName.bind(viewModel::setFirstName)
        binding.addContactLastName.bind(viewModel::setLastName)
        binding.groupPicker.typeSelector.setOnItemClick { groupItem ->
            viewModel.updateStepState(TypeUpdater(groupItem.role))
        }

        // Every emission opens the phone type selector. The choice comes back through the saved
        // state handle below.
        viewModel.phoneTypes.observe(viewLifecycleOwner) { phoneTypeState ->
            findNavController().navigate(NavigateToPhoneTypeSelector(phoneTypeState))
        }

        // Phone type chosen on the selector screen, either for a new number or an edited one
        findNavController().currentBackStackEntry?.savedStateHandle?.let { stateHandle ->
            stateHandle.getLiveData<SelectedPhoneType>("SELECTED_PHONE_TYPE")
                .observe(viewLifecycleOwner) {
                    // Any other open mode is ignored.
                    when (it.openMode) {
                        // Work is launched in the view model scope, so it keeps running if this
                        // view goes away.
                        OpenMode.ADDING ->
                            viewModel.viewModelScope.launch(
                                block = AddNewPhoneCoroutine(
                                    viewModel,
                                    it.selectedPhone
                                )
                            )

                        // An edit without an index is dropped. The index is stored as a wider type
                        // and narrowed to Int here.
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

        // Each emission is the index of the phone row whose prefix is edited. Cancelled or failed
        // picks change nothing.
        viewModel.counter.observe(viewLifecycleOwner) { index ->
            CountryCodePickerDialog.show(this) { result ->
                if (result is PickerResult.Success)
                    // The prefix is stored with a leading plus, so dial code 44 becomes "+44".
                    viewModel
                        .viewModelScope
                        .launch(block = EditPrefixAction(viewModel, index, "+${result.region.dialCode}"))
            }
        }
    }

    override fun getTheme(): Int =
        R.style.AppTheme_BottomSheetDialogTheme

    /**
     * The cast assumes the base dialog is a BottomSheetDialog. Expanding it opens the sheet at
     * full height instead of its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).expandBottomSheet()
        }
}
