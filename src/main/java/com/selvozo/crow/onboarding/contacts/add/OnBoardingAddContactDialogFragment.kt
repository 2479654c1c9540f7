/*
 * Bottom sheet form for adding a contact during onboarding. The name, surname and phone fields
 * send trimmed text to the view model as events and show its first validation error. Radio buttons
 * offer the types from the navigation args. The add button runs an SMS code flow whose code goes
 * back to the view model. The view model's action state then shows an API error on the phone field
 * or, on success, posts a fragment result and closes the sheet, while separate one-off effects
 * show a styled snackbar.
 */
package com.selvozo.crow.onboarding.contacts.add

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.databinding.OnBoardingAddContactBinding
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.resources.ResourceProvider
import app.session.RealTranslationService
import app.ui3.FragmentUtils.fillParentHeight
import app.ui3.expandBottomSheet
import app.ui3.smsCodeErrorMessageId
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import contact.form.ContactFieldError
import contact.form.ContactTypeItemModel
import javax.inject.Inject
import onboarding.contacts.add.AddContactDialogArgs
import onboarding.contacts.add.BaseDialogFragment
import textinput.bindErrorLiveData
import ui.snackbar.SnackbarStyler
import validation.NameError

class OnBoardingAddContactDialogFragment: BaseDialogFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; the !! reads in onViewCreated depend on that
   * window.
   */
  private var binding: OnBoardingAddContactBinding? = null

  private val navArgs by navArgs<AddContactDialogArgs>()

  /**
   * canAddTypes must not be empty, because first() throws on an empty list.
   */
  internal val viewModel by viewModels<OnBoardingAddContactViewModel> {
    // The first allowed contact type is the preselected one
    ViewModelFactory(
      permanentUserAddViewModelFactory,
      navArgs.canAddTypes.first()
    )
  }

  @Inject
  lateinit var permanentUserAddViewModelFactory: OnBoardingAddContactViewModel.Factory

  @Inject
  lateinit var getTranslation: RealTranslationService

  /**
   * Exposes the injected service as the ResourceProvider used for every resolveString call in this
   * dialog.
   */
  val translation: ResourceProvider
    get() = getTranslation

  override fun getTheme(): Int = 2132017983

  /**
   * The cast requires the base dialog to be a BottomSheetDialog; the sheet is expanded before the
   * dialog is returned.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      expandBottomSheet()
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return OnBoardingAddContactBinding
      .inflate(inflater, container, false)
      .also { binding = it }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    fillParentHeight()
    val binding = this.binding!!
    val viewModel = this.viewModel

    // Each field shows only the first error in its validation list, and none when the list is
    // empty, because firstOrNull then gives null.
    binding.name.bindErrorLiveData(
      viewModel.nameValidation.map { it.firstOrNull() },
      { text -> viewModel.actionListener(OnBoardingAddContactEvent.NameEntered(text.trim())) },
      { error -> translation.resolveString(nameErrorText(error, R.string.validation_error_first_name_blank)) }
    )
    binding.surname.bindErrorLiveData(
      viewModel.surnameValidation.map { it.firstOrNull() },
      { text -> viewModel.actionListener(OnBoardingAddContactEvent.SurnameEntered(text.trim())) },
      { error -> translation.resolveString(nameErrorText(error, R.string.validation_error_last_name_blank)) }
    )
    // The number goes to the view model with the form's country prefix (the panel's, at first).
    binding.mobileNumber.bindErrorLiveData(
      viewModel.phoneValidation.map { it.firstOrNull() },
      { number ->
        viewModel.actionListener(OnBoardingAddContactEvent.PhoneEntered(viewModel.prefix.value?.value, number.trim()))
      },
      { error -> translation.resolveString(ContactFieldError.ErrorMessageMapper.toMessageResId(error)) }
    )
    // Keeps the field's shown prefix in step with the prefix sent along with the number.
    viewModel.prefix.observe(viewLifecycleOwner) { prefix -> binding.mobileNumber.prefixText = prefix?.value }

    binding.cancelButton.setOnClickListener { dismiss() }
    // Adding asks for the SMS code first; the code then saves the contact.
    binding.addButton.setOnClickListener {
      setResultListener({ code -> viewModel.actionListener(OnBoardingAddContactEvent.SmsCodeEntered(code)) })
    }

    // Only types listed in the navigation args are offered.
    navArgs.canAddTypes.forEach { type ->
      val item = ContactTypeItemModel(type, isChecked = false, isEnabled = true)
      // Buttons are added in canAddTypes order and get generated ids, so the role observer can
      // find a button by list index and check it by id.
      binding.roleSelection.addView(RadioButton(requireContext()).apply {
        id = View.generateViewId()
        text = translation.resolveString(item.titleResId)
        // A tap passes the item to ContactTypeSelectionHandler with the view model.
        setOnClickListener { ContactTypeSelectionHandler(viewModel)(item) }
      })
    }
    viewModel.role.observe(viewLifecycleOwner) { role ->
      val index = navArgs.canAddTypes.indexOf(role)
      // Example: with canAddTypes [A, B] and role B, the index is 1 and the second button is
      // checked; a role not in the list leaves the selection as it was.
      if (index >= 0) binding.roleSelection.check(binding.roleSelection.getChildAt(index).id)
    }

    viewModel.actions.observe(viewLifecycleOwner) { state ->
      when (state) {
        is AddContactState.Failed -> {
          // The API error is turned into a message id by smsCodeErrorMessageId and shown on the
          // phone field.
          binding.mobileNumber.error = translation.resolveString(smsCodeErrorMessageId(state.error.apiError))
        }
        // Success tells the contacts list and closes the sheet; Idle needs no action.
        AddContactState.Done -> {
          // Popped from the navigation at once (a plain dismiss pops it later, and with it the SMS code dialog
          // that the list opens on the result), so the list opens it from the top of the back stack.
          findNavController().popBackStack()
          // The listener must use this same request key; the bundle carries true under
          // success-or-cancel.
          setFragmentResult("add-contact-user-dialog-result", bundleOf("success-or-cancel" to true))
          dismiss()
        }
        else -> {}
      }
    }
    // Every emission shows the same invalid-value message, whatever value was emitted.
    viewModel.effects.asLiveData().observe(viewLifecycleOwner) {
      Snackbar.make(binding.root, translation.resolveString(R.string.sending_invalid_value), Snackbar.LENGTH_SHORT)
        .also(SnackbarStyler::applyStyle)
        .show()
    }

    // The view model and lifecycle reach the layout only after all listeners and observers are in
    // place.
    this.binding!!.lifecycleOwner = viewLifecycleOwner
    this.binding!!.viewModel = this.viewModel
  }

  /**
   * Empty gives the field's own blank message and Invalid gives the shared invalid-name message.
   * Example: an empty surname resolves to the last-name blank text.
   */
  private fun nameErrorText(error: NameError, blankText: Int): Int = when (error) {
    NameError.Empty -> blankText
    is NameError.Invalid -> R.string.invalid_name_entered
  }
}
