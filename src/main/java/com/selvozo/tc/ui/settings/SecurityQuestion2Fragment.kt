/*
 * Shows a security question and its answer, both passed in as navigation arguments, for the user
 * to confirm. When the view is created, the fragment sets up the toolbar back button and fills the
 * labels from translated strings. It fills the challenge and answer texts from the arguments. It
 * then gives the submit button to SecurityQuestion2ClickListener together with this fragment and
 * the binding.
 */
package com.selvozo.tc.ui.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.selvozo.tc.R
import app.binding.SecurityQuestion2Binding
import app.settings.ui.HiltSecurityQuestion2Fragment
import app.settings.ui.SecurityQuestion2ClickListener
import app.settings.ui.SecurityQuestion2FragmentArgs
import viewbinding.viewBinding
import app.phone.input.BackClickListener
import app.repository.SettingsRepository

class SecurityQuestion2Fragment : HiltSecurityQuestion2Fragment(R.layout.security_question2) {

    lateinit var viewModelFactory : SettingsRepository
    private val binding: SecurityQuestion2Binding by viewBinding(SecurityQuestion2Binding::bind)
    /**
     * Resolved from the fragment's arguments when first read, so it is only touched inside
     * onViewCreated, once the arguments are attached.
     */
    private val navArgs: SecurityQuestion2FragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The back button goes up, as kind 1 of the merged ContactClickListener did for this fragment.
        binding.toolbar.backButtonListener = BackClickListener(this, 1)
        binding.toolbar.text = translate(R.string.securityQuestionTitle)

        val title = translate(R.string.securityQuestionTitle)
        val challengeLabel = translate(R.string.securityQuestionChallengeLabel)
        val answerLabel = translate(R.string.securityQuestionAnswerLabel)
        val confirmLabel = translate(R.string.confirmSecurityQuestion)
        val challenge = navArgs.challenge
        val answer = navArgs.answer

        binding.titleText.text = title
        binding.challengeLabel.text = challengeLabel
        binding.answerLabel.text = answerLabel
        binding.confirmLabel.text = confirmLabel
        binding.challengeText.text = challenge
        binding.answerText.text = answer

        // The listener is given the binding created for this view, so it can only be built here,
        // after the view exists, and not when the fragment is constructed.
        binding.submitButton.setOnClickListener(
            SecurityQuestion2ClickListener(
                this,
                binding
            )
        )
    }
}
