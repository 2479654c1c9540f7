/*
 * Edits one contact in a bottom sheet. The form inputs are bound to an EditContactViewModel built
 * from the navigation arguments, and the fragment reacts to that view model's streams. Update and
 * delete events ask the activity-scoped ZenveLixViewModel to refresh the contact list at the
 * argument index and then close the dialog; error and limit events show a styled snackbar.
 * Phone-type choices leave through navigation and come back through the back-stack entry's saved
 * state. The country-code picker writes a prefix into the phone at the position that phoneCount
 * emits.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding3.ContactEditBindingBase
import app.valdelix.AlertDialogClickListener
import app.valdelix.ContactClickHandler
import app.people.dialogs.CopyWithPersonType
import app.people.dialogs.EditContactClickListener
import app.people.dialogs.EditContactDialogArgs
import app.people.dialogs.HiltInjectedBottomSheet
import app.people.dialogs.NavToPhoneTypeSelectorAction
import app.phone.PhoneNumberHelper
import app.session.RealTranslationService
import app.resources.ResourceProvider
import app.ui.components.onTextChanged
import app.ui3.FragmentUtils
import app.ui3.expandBottomSheet
import app.ui3.smsCodeErrorMessageId
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.dialog.countrycode.CountryCodePickerDialog
import com.selvozo.crow.dialog.countrycode.PickerResult
import com.selvozo.crow.home.people.models.OpenMode
import com.selvozo.crow.home.people.models.Phone
import com.selvozo.crow.home.people.models.PhoneState
import com.selvozo.crow.home.people.models.SelectedPhoneType
import javax.inject.Inject
import zenvelix.viewmodel.ZenveLixViewModel
import ui.snackbar.SnackbarStyler

class EditContactDialogJupiterFragment : HiltInjectedBottomSheet() {

    private val navArgs: EditContactDialogArgs by navArgs()
    /**
     * Scoped to the hosting activity, so the refresh calls made here reach an instance that
     * outlives this dialog.
     */
    private val jupiterViewModel: ZenveLixViewModel by activityViewModels()

    @Inject lateinit var editContactViewModelFactory: EditContactViewModel.AssistedFactory

    /**
     * The factory receives the contact and its users model from the navigation arguments, so each
     * dialog edits the contact it was opened for.
     */
    val viewModel: EditContactViewModel by viewModels {
        EditContactViewModelFactory(editContactViewModelFactory, navArgs.contactUsersModel, navArgs.contact)
    }

    @Inject lateinit var getTranslation: RealTranslationService
    @Inject lateinit var phoneNumberHelper: PhoneNumberHelper

    /** The translations, as the remove confirmation reads them. */
    val resourceProvider: ResourceProvider get() = getTranslation


    /**
     * Assigned in onCreateView, because onViewCreated and showMessage both read it and a lateinit
     * read before assignment throws.
     */
    private lateinit var binding: ContactEditBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactEditBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.Base_V3_ThemeOverlay_BottomSheetProfileDialogTheme


    //setting bottom sheet not collapsed
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the superclass creates a dialog that is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.expandBottomSheet()
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentUtils) { fillParentHeight() }

        binding.apply {
            setViewModel(this@EditContactDialogJupiterFragment.viewModel)
            // The phone section starts in its empty state each time the view is created.
            phoneState = PhoneState.EMPTY_STATE
            // Data-binding expressions then observe LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner

            firstButton.setOnClickListener(EditContactClickListener(this@EditContactDialogJupiterFragment))
            secondButton.setOnClickListener(ContactClickHandler(this@EditContactDialogJupiterFragment, 1))
            curvedButton.setOnClickListener(AlertDialogClickListener(this@EditContactDialogJupiterFragment, 1))

            firstInput.onTextChanged(viewModel::setFirstName)

            secondInput.onTextChanged(viewModel::setLastName)

            // A picked group item changes only the person type on the form, through
            // CopyWithPersonType.
            groupLayout.picker.onItemClick = { item ->
                viewModel.updateForm(CopyWithPersonType(item.role))
            }

        }

        // Events are observed as LiveData tied to the view's lifecycle, so they are handled only
        // while the view exists.
        viewModel.eventsFlow.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            when (it) {
                is EditContactState.Error -> {
                    showMessage(emptyArray(), smsCodeErrorMessageId(it.error))
                }
                EditContactState.Updated -> {
                    // An update marks the row as swiped and a delete marks it as removed, both at
                    // the index passed in the navigation arguments; either way the dialog then
                    // closes.
                    jupiterViewModel.updateContacts(swipedItemPos = navArgs.index)
                    navigateBack()
                }
                EditContactState.Deleted -> {
                    jupiterViewModel.updateContacts(removedItemPos = navArgs.index)
                    navigateBack()
                }

                is EditContactState.LimitReachedForTheUserType -> {
                    // The maximum is the only format argument; for example, a max of 3 fills the
                    // message text of that contact type.
                    showMessage(arrayOf<Any>(it.max), it.contactType.messageId)
                }
            }
        }

        // Each emission opens the phone-type selector with the current states; the selector's
        // choice comes back through the saved-state observer below.
        viewModel.phoneTypeStates.observe(viewLifecycleOwner) { phoneTypeStates ->
            findNavController().navigate(NavToPhoneTypeSelectorAction(phoneTypeStates))
        }

        // When there is no current back-stack entry, no result listener is attached.
        when (val navBackStackEntry = findNavController().currentBackStackEntry) {
            null -> {}
            else -> {
                // Results are read from this entry's saved state under the key
                // SELECTED_PHONE_TYPE.
                navBackStackEntry.savedStateHandle.getLiveData<SelectedPhoneType>("SELECTED_PHONE_TYPE").observe(viewLifecycleOwner) { result ->
                    when (result.openMode) {
                        OpenMode.ADDING -> {
                            // Adding appends a phone with an empty number that reuses the model's
                            // current prefix, with the type that was chosen.
                            viewModel.phoneModel.addPhone(
                                selectedPhone = result.selectedPhone,
                                phone = Phone(
                                    prefix = viewModel.phoneModel.prefix,
                                    number = ""
                                )
                            )
                        }

                        OpenMode.EDITING -> {
                            // Editing needs a position; when the index is null, the result is
                            // ignored.
                            result.index?.toInt()?.let {
                                viewModel.phoneModel.setPhoneTypeAt(it, result.selectedPhone)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // The emitted value is the position of the phone; a successful pick with country code 49
        // sets that phone to "+49", and any other result leaves it unchanged.
        viewModel.phoneCount.observe(viewLifecycleOwner) { index ->
            CountryCodePickerDialog.show(this) { result ->
                if (result is PickerResult.Success) {
                    val code = result.region.countryCode
                    viewModel.phoneModel.updatePhoneNumberAt(index, "+$code")
                }
            }
        }
    }


    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * The args are spread as format arguments for the resource id, and the snackbar is attached to
     * the boundEnrollIntoInboxFailure view.
     */
    fun showMessage(args: Array<Any>, id: Int) {
        Snackbar.make(
            binding.boundEnrollIntoInboxFailure,
            getTranslation.formatResource(*args, id = id),
            Snackbar.LENGTH_LONG
        ).apply { SnackbarStyler.applyStyle(this) }.show()
    }

}
