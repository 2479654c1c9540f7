package app.onboarding.listeners

import android.content.Intent
import result.ApiResult
import app.binding.ActivityStep3Binding
import app.repository.SignUpRepository
import com.selvozo.models.RegisterAccount
import com.selvozo.tc.ui.registration.Step3Activity
import com.selvozo.tc.ui.registration.Step4Activity
import extensions.hide
import extensions.show

/**
 * Registers the account with the given credentials. Opens [Step4Activity] with the customer
 * service phone number on success; otherwise the error is shown.
 */
suspend fun Step3Activity.submitSignUpStep3(
    email: String,
    password: String,
    binding: ActivityStep3Binding,
) {
    val repository = this.repository

    // The pending account is filled in place, or a fresh one is used when none is pending.
    val account = SignUpRepository.pendingAccount ?: RegisterAccount()
    // Email and password overwrite any values already on the pending account, so the latest
    // credentials entered are the ones sent.
    account.email = email
    account.password = password

    val result = repository
        .api
        .signUpStep3(account)

    when (result) {
        is ApiResult.Success -> {
            val intent = Intent(
                this,
                Step4Activity::class.java
            ).apply {
                // A missing phone number is passed as an empty string, so this extra is always
                // set.
                putExtra("com.selvozo.intent.extra.customer_service", result.value.customerServicePhone.orEmpty())
            }
            startActivity(intent)
        }
        is ApiResult.Failure -> {
            // Restores the controls so registration can be retried.
            binding.registerLoader.hide()
            binding.nextButton.show()

            showApiError(result.value)
        }
    }
}
