package app.onboarding.listeners

import android.content.Intent
import result.ApiResult
import app.binding.ActivityStep2Binding
import com.selvozo.tc.ui.registration.Step2Activity
import com.selvozo.tc.ui.registration.Step3Activity
import extensions.hide
import extensions.show

/**
 * Sends the pin code of the second sign-up step. On success the pin code is stored and
 * [Step3Activity] is opened with the returned account details; otherwise the error is shown.
 */
suspend fun Step2Activity.submitSignUpStep2(
    pinCode: String,
    binding: ActivityStep2Binding,
) {
    val result = repository.signUpStep2(oneTimeCode = pinCode)
    when (result) {
        is ApiResult.Success -> {
            val signUpStatus = result.value
            // The pin code is stored on login only after the server accepts it. A failed request
            // leaves the stored value unchanged.
            login.pinCode = pinCode

            val email = signUpStatus.email
            val name = signUpStatus.accountName
            val eula = signUpStatus.eulaUrl

            val intent = Intent(
                this,
                Step3Activity::class.java
            ).apply {
                // These extra keys must match the ones the receiving activity reads.
                putExtra("com.selvozo.intent.extra.email", email)
                putExtra("com.selvozo.intent.extra.name", name)
                putExtra("com.selvozo.intent.extra.eula", eula)
            }
            startActivity(intent)
        }
        is ApiResult.Failure -> {
            // Restores the controls so the pin code can be sent again.
            binding.codeLoader.hide()
            binding.nextButton.show()

            showApiError(result.value)
        }
    }
}
