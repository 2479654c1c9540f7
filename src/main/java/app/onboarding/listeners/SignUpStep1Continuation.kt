package app.onboarding.listeners

import android.content.Intent
import result.ApiResult
import app.binding.ActivityStep1Binding
import com.selvozo.tc.ui.registration.Step1Activity
import com.selvozo.tc.ui.registration.Step2Activity
import extensions.hide
import extensions.show

/**
 * Sends the first sign-up step. Opens [Step2Activity] on success; otherwise hides the loader,
 * shows the next button again and reports the API error.
 */
suspend fun Step1Activity.submitSignUpStep1(
    email: String,
    password: String,
    binding: ActivityStep1Binding,
) {
    val result = repository.signUpStep1(customerNumber = email, phone = password)
    when (result) {
        is ApiResult.Success -> startActivity(Intent(this, Step2Activity::class.java))
        is ApiResult.Failure -> {
            // On failure the loader is hidden and the next button shown again, so the user can
            // retry once the error is reported.
            binding.step1Loader.hide()
            binding.nextButton.show()

            showApiError(result.value)
        }
    }
}
