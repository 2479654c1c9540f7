package onboarding.contacts.add

import app.security.PhoneNumberState
import arrow.core.Either
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactViewModel
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.update
import result.ApiResult

/**
 * Sets the add contact form up for the current panel: the phone prefix starts as the panel's
 * country prefix. Loading ends with the first panel result, whether it came or failed.
 */
internal fun InitConfigurationLambda(panel: ApiResult<ApiError, Panel>, viewModel: OnBoardingAddContactViewModel) {
    if (panel is ApiResult.Success) {
        viewModel.formState.update { state ->
            state.copy(prefix = Either.Right(PhonePrefix(panel.value.phonePrefix)))
        }
    }
    viewModel.isSubmitting.value = false
}

/** What the add contact form reports besides its saved state: a submit of an incomplete form. */
sealed class OnBoardingAddContactEffect {
    data object InvalidForm : OnBoardingAddContactEffect()
}
