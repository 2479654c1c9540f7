/*
 * Onboarding screen where the user enters a security question and its answer. Edits in each field
 * are trimmed and sent to the view model as Question or Answer events, and the view model's
 * validation flows come back as field errors. Pressing Next opens the SMS code dialog, and
 * SmsCodeHandler turns the entered code into a Save event. The view model's action flow then
 * navigates to the congratulations screen on success or shows a styled snackbar on failure. Titles
 * and the placeholder are formatted with a branded name chosen by getBrandedTitle.
 */
package com.selvozo.crow.onboarding.questions

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.branding.Branding
import com.google.android.material.snackbar.Snackbar
import app.security.SecurityQuestionError
import com.selvozo.crow.R
import com.selvozo.crow.databinding.OnBoardingSecurityQuestionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import homescreen.HomeViewModel
import javax.inject.Inject
import app.property.panel.bindExpandClick
import app.validation.ValidationResult
import com.selvozo.crow.dialog.smscode.setResultListener
import securityquestion.EditorActionHandler
import securityquestion.SecurityQuestionFragment
import app.ui3.smsCodeErrorMessageId
import ui.snackbar.SnackbarStyler
import textinput.bindErrorLiveData
import viewbinding.viewBinding

@AndroidEntryPoint
internal class OnBoardingSecurityQuestionFragment :
    SecurityQuestionFragment(R.layout.on_boarding_security_question_fragment) {
  // Scoped to the back stack entry of the onboarding navigation graph
  internal val viewModel: OnBoardingSecurityQuestionViewModel by hiltNavGraphViewModels(R.id.onboarding)

  /**
   * Set by Hilt before the view exists, so getBrandedTitle can read it in onViewCreated.
   */
  @Inject lateinit var branding: Branding

  // The `HomeViewModel` is needed for bindExpandClick
  private val navigationViewModel: HomeViewModel by activityViewModels()

  private val binding by viewBinding(OnBoardingSecurityQuestionFragmentBinding::bind)

  override fun onViewCreated() {
    binding.expandClick.switchButton.bindExpandClick(navigationViewModel, viewLifecycleOwner) {
      findNavController().navigate(ActionOnlyNavDirections(R.id.notifications))
    }

    // The view model only ever receives trimmed question text from this field, so leading or
    // trailing spaces never reach validation.
    binding.question.bindErrorLiveData(
        viewModel.questionValidation.asLiveData(),
        { viewModel.actionHandler(QuestionEvent.Question(it.trim())) },
        ::questionErrorToText)

    // The title, the answer title and the placeholder all take the same branded name as their
    // format argument, which is resolved again on each call.
    binding.questionTitle.text =
        translation.formatResource(
            getBrandedTitle(), id = R.string.local_onboarding_title_security_questions_question)
    binding.answerTitle.text =
        translation.formatResource(
            getBrandedTitle(), id = R.string.local_onboarding_title_security_questions_answer)
    binding.question.placeholderText =
        translation.formatResource(
            getBrandedTitle(), id = R.string.local_onboarding_placeholder_security_questions_question)

    val answerInput = binding.answer
    // The editor action listener is attached only when the input layout has an edit text, because
    // of the safe call.
    answerInput.bindErrorLiveData(
        viewModel.answerValidation.asLiveData(), AnswerTextHandler(this), ::answerErrorToText)
    answerInput
        .editText
        ?.setOnEditorActionListener(EditorActionHandler(this, answerInput))

    val navigation = binding.onboardingNavigation
    // Save is not sent directly. The SMS code dialog collects a code first and hands it to
    // SmsCodeHandler.
    navigation.nextButton.setOnClickListener { setResultListener(onSuccess = SmsCodeHandler(this)) }
    navigation.backButton.setOnClickListener { findNavController().navigateUp() }

    // Observed with the view's lifecycle owner, so results stop arriving once the view is
    // destroyed.
    viewModel.actions.asLiveData().observe(viewLifecycleOwner) {
      when (it) {
        // Navigates with an empty argument bundle.
        SaveResult.Success -> findNavController().navigate(R.id.congratulations, Bundle())
        is SaveResult.Failed -> {
          val error = it.error
          // SaveFailed carries an SMS code error that is mapped to its own message id, while
          // InvalidData always shows one fixed string.
          if (error is SaveError.SaveFailed) {
            Snackbar.make(
                    binding.root,
                    translation.resolveString(smsCodeErrorMessageId(error.smsCodeError)),
                    Snackbar.LENGTH_SHORT)
                .also(SnackbarStyler::applyStyle)
                .show()
          } else if (error == SaveError.InvalidData) {
            Snackbar.make(
                    binding.root,
                    translation.resolveString(R.string.sending_invalid_value),
                    Snackbar.LENGTH_SHORT)
                .also(SnackbarStyler::applyStyle)
                .show()
          }
        }
      }
    }

    // Initial question and answer texts from the current UI state
    viewModel.uiState.value?.also { state ->
      binding.smsTitle.text =
          when (val question = state.question) {
            is ValidationResult.Invalid -> ""
            is ValidationResult.Valid -> question.value
          }

      // As with the title, an invalid value leaves the text empty instead of showing partial
      // input, and if uiState.value is null neither text is set.
      binding.smsBody.text =
          when (val answer = state.answer) {
            is ValidationResult.Invalid -> ""
            is ValidationResult.Valid -> answer.value
          }
    }

    // The lifecycle owner lets data-binding expressions observe LiveData, and the layout's event
    // handlers call into the view model.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.eventHandler = viewModel
  }

  /**
   * branding.select picks one of two string resources, and the chosen one is resolved to text
   * through translation.
   */
  private fun getBrandedTitle(): String {
    val brandedStringRes =
        branding.select(
            first = { R.string.local_branding_primary },
            second = { R.string.local_branding_secondary })
    return translation.resolveString(brandedStringRes)
  }

  /**
   * Because the when is used as an expression, it must cover every error kind, so a new
   * SecurityQuestionError kind fails to compile until it gets a message here. IsBlank and Required
   * share the length message.
   */
  private fun questionErrorToText(error: SecurityQuestionError): String {
    val text =
        when (error) {
          SecurityQuestionError.IsBlank, SecurityQuestionError.Required ->
              R.string.local_onboarding_validation_security_question_length
          is SecurityQuestionError.TooShort ->
              R.string.local_onboarding_validation_security_question_shorter
          is SecurityQuestionError.TooLong ->
              R.string.local_onboarding_validation_security_question_longer
          SecurityQuestionError.SameValues ->
              R.string.local_onboarding_validation_security_question_mismatch
          is SecurityQuestionError.InvalidCharacters ->
              R.string.local_onboarding_validation_security_question_invalid
        }
    return translation.resolveString(text)
  }

  /**
   * Answer errors reuse exactly the same strings as question errors.
   */
  private fun answerErrorToText(error: SecurityQuestionError): String =
      questionErrorToText(error)
}
