/*
 * Shows the account security question screen. onViewCreated sets the translated texts and wires
 * the save and back listeners. Each resume fetches the codeword status. On success the loader
 * gives way to the panel, and if a codeword is already set while either field is empty, both
 * fields get masked hints and focus listeners. The first time a field gains focus, updateHints
 * replaces the masked hints with translated ones in dark blue.
 */
package com.selvozo.tc.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import result.ApiResult
import app.inject.BaseAccountActivity
import app.phone.input.BackClickListener
import app.phone.input.WizardClickListener
import app.repository.SettingsRepository
import app.settings.ui.HiltSecurityQuestion1Fragment
import app.ui.toolbar.EditTextUtils
import app.views.ViewUtils
import viewbinding.viewBinding
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SecurityQuestion1Fragment : HiltSecurityQuestion1Fragment(R.layout.settings_security_question_1) {

    val binding by viewBinding(SecurityQuestion1BindFunction.BINDER)

    @Inject
    internal lateinit var settingsRepository: SettingsRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveButton.setOnClickListener(
            WizardClickListener(this,
                2
            )
        )
        val title = translate(R.string.account_security_question)
        binding.titleBar.text = title
        binding.titleBar.backButtonListener = BackClickListener(this, 3)
        binding.answerLabel.text = translate(R.string.answer_2)
        binding.headerText.text = translate(R.string.account_security_question)
        binding.answerHint.text = translate(R.string.Enter_a_simple_answer_to_your_security_question_)
        binding.challengeHint.text = translate(R.string.account_security_question_2)
        binding.helpText.text = translate(R.string.settings_security_questions_help)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the codeword status is fetched again each time. The block is
        // tied to the fragment's view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // An invalid SMS code sends the user to PIN revalidation. Every other failure goes to
            // the shared API error display.
            when (val result = settingsRepository.getCodewordStatus()) {

                is ApiResult.Failure -> when (val error = result.value) {
                    is SmsCodeError.InvalidSmsCode -> startPinRevalidation()
                    else -> showApiError(error as ApiError)
                }
                is ApiResult.Success -> {
                    val codewordStatus = result.value
                    // The loader is hidden only on success. After a failure it stays visible and
                    // the panel stays hidden.
                    ViewUtils.hide(binding.sQuestion1Loader)
                    ViewUtils.show(binding.panel)
                    // With isSet true, an empty answer and the challenge "x", the masking applies.
                    // With both fields filled, or with isSet false, the fields keep their existing
                    // hints.
                    if (codewordStatus.isSet && (EditTextUtils.getText(binding.answer).isEmpty() || EditTextUtils.getText(binding.challenge).isEmpty())) {
                        binding.answer.setOnFocusChangeListener(SecurityQuestion1FocusListener())
                        binding.challenge.setOnFocusChangeListener(SecurityQuestion1FocusListener())
                        binding.challenge.hint = "●●●●●●●●●●"
                        binding.answer.hint = "●●●●●●●●●●"
                    }
                }
            }
        }
    }

    /**
     * Replaces the masked hints with the field hints once a field gets focus
     */
    fun updateHints() {
        // If the host is not a BaseAccountActivity, or the fragment is detached and activity is
        // null, the hints are left unchanged.
        val activity666: BaseAccountActivity? = activity as? BaseAccountActivity
        if (activity666 == null) {
            return
        }

        binding.challenge.hint = translate(R.string.your_questionare)
        val ansHint = translate(R.string.answer)
        binding.answer.apply {
            hint = ansHint
            // The color is resolved against the host activity's context, so theme resources come
            // from that activity.
            setHintTextColor(ContextCompat.getColor(activity666, R.color.dark_blue))

        }

        binding.challenge.setHintTextColor(ContextCompat.getColor(activity666, R.color.dark_blue))
    }

    /**
     * Declared inner so it can call the fragment's updateHints. Losing focus does nothing, and the
     * listener stays attached, so every gain of focus applies the hints again.
     */
    inner class SecurityQuestion1FocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                updateHints()
            }
        }
    }
}
