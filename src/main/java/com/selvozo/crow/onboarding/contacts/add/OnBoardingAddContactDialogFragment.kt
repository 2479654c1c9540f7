package com.selvozo.crow.onboarding.contacts.add

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.databinding.OnBoardingAddContactBinding
import javax.inject.Inject
import onboarding.contacts.add.AddContactDialogArgs
import onboarding.contacts.add.BaseDialogFragment
import resource.ResourceProvider
import textinput.bindTextInput
import translation.TranslationResourceProvider
import ui.expandBottomSheet
import ui.fillParentHeight

class OnBoardingAddContactDialogFragment: BaseDialogFragment() {
  /**
   * Nullable and cleared in onDestroyView so the view hierarchy is not held after the view is gone
   * while the fragment lives on.
   */
  private var binding: OnBoardingAddContactBinding? = null

  private val navArgs by navArgs<AddContactDialogArgs>()

  /**
   * first() throws on an empty list, so canAddTypes must hold at least one type.
   */
  private val viewModel by viewModels<OnBoardingAddContactViewModel> {
    // The first allowed contact type is the preselected one
    PermanentUnused_ViewModel_Factory(
      permanentUserAddViewModelFactory,
      navArgs.canAddTypes.first()
    )
  }

  @Inject
  lateinit var permanentUserAddViewModelFactory: OnBoardingAddContactViewModel.Factory

  @Inject
  lateinit var getTranslation: TranslationResourceProvider

  val translation: ResourceProvider
    get() = getTranslation

  override fun getTheme(): Int = 2132017983

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      // The sheet opens fully expanded.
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
    // Non-null here because onCreateView has just set it.
    val binding = this.binding!!
    val viewModel = this.viewModel

    // Names are trimmed before reaching the view model, so leading or trailing spaces never count.
    binding.name.bindTextInput(
      viewModel.name,
      { text -> viewModel.onEvent(AddContactEvent.NameChanged(text.trim())) },
      { error -> translation.getText(error) }
    )
    binding.surname.bindTextInput(
      viewModel.surname,
      { text -> viewModel.onEvent(AddContactEvent.SurnameChanged(text.trim())) },
      { error -> translation.getText(error) }
    )

    // The view model's number is pushed into the field, and edits flow back as trimmed
    // PhoneNumberChanged events.
    viewModel.phoneNumber.observe(viewLifecycleOwner) { number ->
      binding.mobileNumber.setNumber(number)
    }
    val mobileNumber = binding.mobileNumber
    mobileNumber.numberChanges.observe(viewLifecycleOwner) { phone ->
      viewModel.onEvent(
        AddContactEvent.PhoneNumberChanged(phone.countryCode, phone.number.trim().toString())
      )
    }
    mobileNumber.onEvent = { event ->
      binding.mobileNumber.handleEvent(event, childFragmentManager)
    }
    viewModel.phoneNumberError.observe(viewLifecycleOwner) { error ->
      binding.mobileNumber.error = error?.let { translation.getText(it) }
    }

    binding.cancelButton.setOnClickListener { dismiss() }
    binding.addButton.setOnClickListener { this.viewModel.onEvent(AddContactEvent.Add) }

    val picker = binding.roleSelection.picker
    picker.onItemClick = { type -> viewModel.onEvent(AddContactEvent.TypeSelected(type)) }
    // Only types listed in the navigation args are enabled in the picker.
    picker.roleEnabled = { type -> type in navArgs.canAddTypes }

    viewModel.state.observe(viewLifecycleOwner) { state ->
      when (state) {
        is AddContactState.Failed -> {
          // A failed add is reported on the phone number field.
          binding.mobileNumber.error = translation.getText(state.error.apiError)
        }
        // Success closes the sheet; Idle needs no action.
        AddContactState.Done -> {
          dismiss()
        }
        else -> {}
      }
    }

    this.binding!!.viewModel = this.viewModel
    this.binding!!.lifecycleOwner = viewLifecycleOwner
  }
}
