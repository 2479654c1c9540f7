package errors.mapping

import ui.apiErrorMessageId
import ui.showToast
import android.content.Context
import com.selvozo.models.error.ApiError
import translation.ResourceProvider

/**
 * Kotlin extension method for [android.content.Context] that shows a toast message for the ApiError passed to the method as parameter.
 *
 * @param result The [ApiError] to show.
 * @param translationService Passed on for showing the toast message.
 */
fun Context.showApiError(result: ApiError, translationService: ResourceProvider) =
    this.showToast(apiErrorMessageId(result), translationService)
