package dialog

import android.content.Context
import app.resources.ResourceProvider
import com.selvozo.models.error.ApiError
import errors.mapping.showApiError

/** Shows a screen's errors to the user, in the app's translations. */
class DialogHelper(private val translationService: ResourceProvider) {

    fun showError(context: Context, error: ApiError) {
        context.showApiError(error, translationService)
    }
}
