/*
 * Keeps the screen state for the unverified-email screen and runs the resend request. The state
 * sits in a Compose mutableStateOf, and each result replaces the whole data object, which makes
 * the screen recompose. init seeds the email from the login. sendAgainVerificationEmail runs the
 * use case in viewModelScope and records success or the error.
 */
package emailverified

import app.interactor.ResendEmailUseCase
import result.ApiResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.emailverified.model.EmailNotVerifiedPresentationData
import com.selvozo.models.Login
import kotlinx.coroutines.launch

class EmailNotVerifiedViewModel(
    login: Login,
    private val repository: ResendEmailUseCase
) : ViewModel() {

    val presentationData = mutableStateOf(EmailNotVerifiedPresentationData())

    init {
        presentationData.value = presentationData.value.copy(
            email = login.username
        )
    }

    fun sendAgainVerificationEmail() {
        viewModelScope.launch {
            // Each branch copies the current data, so a resendError stays set after a later
            // success, and a resendSuccess stays set after a later failure.
            presentationData.value = when (val result = repository()) {
                is ApiResult.Success -> presentationData.value.copy(
                    resendSuccess = true
                )
                is ApiResult.Failure -> presentationData.value.copy(
                    resendError = result.error
                )
            }
        }
    }
}
