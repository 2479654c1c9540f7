/*
 * Shows the first wizard step for a codeword: answer and challenge fields with translated labels
 * and a next button. On each resume the panel is hidden behind a loader while settingsRepository
 * reports the codeword status inside lifecycleScope. The panel is then revealed, and if a codeword
 * is already set, both fields can get a masked placeholder hint. FocusHintListener swaps those
 * placeholders for guidance text once either field gains focus. A failed status request starts PIN
 * revalidation or shows an API error.
 */
package com.selvozo.tc.ui.wizard

import android.os.Bundle
import android.view.View
import app.answer.OnAnswerClickListener
import app.binding.WizardQuestion1Binding
import app.inject.ToolbarActivity
import result.ApiResult
import app.ui.toolbar.EditTextUtils.getText as text
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import androidx.lifecycle.lifecycleScope
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R

class WizardQuestion1Activity : ToolbarActivity(R.string.wizard_question1_typein_your_current_answer) {
    val binding by lazy(LazyThreadSafetyMode.NONE) { WizardQuestion1Binding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before the base class is created
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.nextButton.setOnClickListener(OnAnswerClickListener(this, 2))
        binding.titleLabel.text = translate(R.string.wizard_question1_title)
        binding.answerLabel.text = translate(R.string.wizard_question1_typein_your_current_answer)
        binding.challengeLabel.text = translate(R.string.wizard_question1_enter_your_new_challenge)
        binding.answerHint.text = translate(R.string.wizard_question1_enter_current_answer)
        binding.challengeHint.text = translate(R.string.wizard_question1_enter_new_challenge)
    }

    override fun onResume() {
        super.onResume()
        hide(binding.panel)
        show(binding.question1Loader)

        // launchWhenCreated keeps the block suspended while the lifecycle is below CREATED. On
        // failure the panel stays hidden and the loader stays visible.
        lifecycleScope.launchWhenCreated {
            when(val codeStatusResult = settingsRepository.getCodewordStatus()) {
                is ApiResult.Success -> {
                    val codewordStatus = codeStatusResult.value

                    show(binding.panel)
                    hide(binding.question1Loader)

                    // Masking happens only when a codeword exists and at least one field is still
                    // empty. For example, a set codeword with a typed answer but an empty
                    // challenge still masks both fields.
                    if (codewordStatus.isSet
                            && (text(binding.answer).isEmpty() || text(binding.challenge).isEmpty())
                    ) {
                        // Once attached, these listeners remain on the fields for later resumes as
                        // well.
                        binding.answer.onFocusChangeListener = FocusHintListener()
                        binding.challenge.onFocusChangeListener = FocusHintListener()
                        binding.answer.hint = "●●●●●●●●●●"
                        binding.challenge.hint = "●●●●●●●●●●"
                    }
                }
                is ApiResult.Failure -> {
                    when(val error = codeStatusResult.error) {
                        is SmsCodeError.InvalidSmsCode -> {
                            // Only InvalidSmsCode leads to revalidation. Every other error goes
                            // through the ApiError branch below.
                            startPinRevalidation()
                        }
                        else -> {
                            showApiError(error as ApiError)
                        }
                    }
                }
            }
        }
    }

    private inner class FocusHintListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Only gaining focus acts, and both hints change whichever field was focused. Losing
            // focus leaves the guidance text in place, so the masked hints do not come back.
            if(hasFocus) {
                binding.challenge.hint = translate(R.string.wizard_question1_enter_new_challenge_hint)
                binding.answer.hint = translate(R.string.wizard_question1_typein_your_current_answer_hint)
                binding.answer.setHintTextColor(getColor(R.color.hintColor))
                binding.challenge.setHintTextColor(getColor(R.color.hintColor))
            }
        }
    }
}
