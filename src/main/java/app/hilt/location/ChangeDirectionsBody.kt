/*
 * Puts the directions page inside a JupiterPage and, when an error text is present, shows it once
 * as a short snackbar. The page and the snackbar are independent: the page always renders, and the
 * snackbar effect runs beside it.
 */
package app.hilt.location

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.selvozo.crow.home.settings.location.OnCodeEntered
import com.selvozo.crow.home.settings.location.OnSubmitAction
import com.selvozo.crow.home.settings.location.OnResendAction
import jupiter.JupiterPage
import kotlinx.coroutines.CoroutineScope

@Composable
fun ChangeDirectionsBody(
    sharedError: String?,
    stringResource: String?,
    directionsCurrentState: String,
    hasChanged: Boolean,
    smsCodeInput: String?,
    onSmsChanged: OnCodeEntered,
    editState: DirectionsEditState,
    onDirectionsChanged: OnSubmitAction,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDismiss: OnResendAction,
) {
    JupiterPage {
        DirectionsPageLambda(directionsCurrentState, hasChanged, smsCodeInput, onSmsChanged, editState, onDirectionsChanged)
    }
    // wrap the error snack bar
    val message = sharedError ?: stringResource
    if (message != null) {
        // Keying on the message means recompositions with the same text do not show it again. Only
        // a changed text restarts the effect.
        LaunchedEffect(message) {
            DirectionsSnackbarEffect(scope, snackbarHostState, message, onDismiss)
        }
    }
}
