/*
 * Shows the second wizard step, with the challenge and answer prefilled from intent extras and a
 * next button handled by MultiActionClickListener. The fields are filled once in onCreate.
 * onResume only swaps the loader for the next button, so each return to the screen restores the
 * button.
 */
package com.selvozo.tc.ui.wizard

import android.os.Bundle
import app.binding.WizardQuestion2Binding
import app.inject.InjectableActivity
import app.scheduled.views.MultiActionClickListener
import app.views.ViewUtils
import app.wizard.WizardQuestion2ActivityListener
import com.selvozo.tc.R

class WizardQuestion2Activity : InjectableActivity(R.string.wizard_question1_typein_your_current_answer, 15) {
    val binding by lazy(LazyThreadSafetyMode.NONE) { WizardQuestion2Binding.inflate(layoutInflater) }

    init {
        // This is registered in init so that it is in place before the context becomes available.
        addOnContextAvailableListener(WizardQuestion2ActivityListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before the base class is created
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.challengeLabel.text = translate(R.string.wizard_question1_enter_your_new_challenge)
        binding.answerLabel.text = translate(R.string.wizard_question1_enter_current_answer)
        // A missing extra yields null, which leaves the field empty.
        binding.challengeField.setText(intent.getStringExtra("com.selvozo.intent.extra.challenge"))
        binding.answerField.setText(intent.getStringExtra("com.selvozo.intent.extra.answer"))
        binding.nextButton.setOnClickListener(MultiActionClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the loader and the next button are reset regardless of their
        // state when the activity was paused.
        ViewUtils.hide(binding.securityQuestionLoader)
        ViewUtils.show(binding.nextButton)
    }
}
