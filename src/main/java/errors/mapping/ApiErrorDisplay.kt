package errors.mapping

import app.ui3.MediaHelper
import app.ui3.apiErrorMessageId
import android.content.Context
import com.selvozo.models.error.ApiError
import app.resources.ResourceProvider

/**
 * Kotlin extension method for [android.content.Context] that shows a toast message for the ApiError passed to the method as parameter.
 *
 * @param result The [ApiError] to show.
 * @param translationService Passed on for showing the toast message.
 */
fun Context.showApiError(result: ApiError, translationService: ResourceProvider) =
    MediaHelper.showToast(this, apiErrorMessageId(result), translationService)
