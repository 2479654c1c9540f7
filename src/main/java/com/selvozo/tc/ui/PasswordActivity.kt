/*
 * Asks for the password that confirms the panel user action passed in the "cmd" extra. Tapping
 * next hides the form, shows a loader and sends the action with the typed password. On success the
 * screen either opens the legacy feature or returns result code 102 and closes. On failure it
 * restores the form and then, depending on the error, starts PIN revalidation, shows an
 * operation-not-permitted message or shows a generic API error.
 */
package com.selvozo.tc.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.PasswordScreenBinding
import app.inject.PasswordBackClickListener
import app.panel.user.PanelUserAction
import extensions.hide
import extensions.show
import app.inject.PasswordActivityBase
import app.panel.user.PanelUserRepository
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.launch
import result.ApiResult

class PasswordActivity : PasswordActivityBase() {
    lateinit var commandRepository: PanelUserRepository

    /**
     * The lazy binding has no synchronization, which holds only while it is read on the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { PasswordScreenBinding.inflate(layoutInflater) }

    /**
     * The password confirms the panel user action of the "cmd" extra: next sends both, close
     * leaves without a result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.close.setOnClickListener(PasswordBackClickListener(this))
        binding.nextButton.setOnClickListener {
            // The "cmd" extra must hold a PanelUserAction for this cast to succeed. It is read on
            // each tap.
            val action = intent.getSerializableExtra("cmd") as PanelUserAction
            // The form is hidden while the request runs, so it can't be sent twice.
            binding.nextButton.hide()
            binding.close.hide()
            binding.passwordInput.hide()
            binding.passwordLoader.show()
            lifecycleScope.launch { performAction(action) }
        }
    }

    private suspend fun performAction(action: PanelUserAction) {
        // The password is read when the request is sent, not when next is tapped.
        when (val result = commandRepository.send(action, binding.passwordInput.text.toString())) {
            is ApiResult.Success -> {
                // When "go_to_checkpoint" is true, the legacy feature is opened, and result 102 is
                // neither set nor returned.
                if (intent.getBooleanExtra("go_to_checkpoint", false)) {
                    launchLegacyFeature()
                } else {
                    setResult(102)
                    finish()
                }
            }
            is ApiResult.Failure -> when (val error = result.value) {
                is SmsCodeError.InvalidSmsCode -> {
                    binding.passwordLoader.hide()
                    binding.nextButton.show()
                    binding.close.show()
                    binding.passwordInput.show()
                    startPinRevalidation()
                }
                is SmsCodeError.TooManyAttempts -> {
                    binding.passwordLoader.hide()
                    binding.nextButton.show()
                    binding.close.show()
                    binding.passwordInput.show()
                    startPinRevalidation()
                }
                is SmsCodeError.OperationNotPermitted -> {
                    binding.passwordLoader.hide()
                    binding.nextButton.show()
                    binding.close.show()
                    binding.passwordInput.show()
                    showOperationNotPermitted(error)
                }
                is ApiError -> {
                    binding.passwordLoader.hide()
                    binding.nextButton.show()
                    binding.close.show()
                    binding.passwordInput.show()
                    showApiError(error)
                }
            }
        }
    }
}
