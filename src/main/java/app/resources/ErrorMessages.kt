package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.home.products.doorswindows.chime.ChimeError

/** The texts a screen's snackbar shows for its errors, from [resources]. */
class ErrorMessages(private val resources: ResourceProvider) {
    fun connectionProblem(): String = resources.getString(R.string.no_internet_message)
    fun chimeError(error: ChimeError): String = resources.getString(error.errorResId)
    fun generic(): String = resources.getString(R.string.generic_error)
}

/** The error texts of the current theme's resources. */
@Composable
fun rememberErrorMessages(): ErrorMessages {
    val resources = AppTheme.resources
    return remember(resources) { ErrorMessages(resources) }
}
