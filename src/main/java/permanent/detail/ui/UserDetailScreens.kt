/*
 * Provides the system access editing section, a helper that joins a character range into a string,
 * and an error dialog. SystemAccessSection keeps a snackbar host state and a coroutine scope
 * across recompositions, and it reads a composition local. It hands all three, together with the
 * callbacks, to UserEditBodyContent, which renders inside a SnackbarHost. TopBar builds an
 * AlertDialog whose buttons and text come from lambda classes.
 */
package permanent.detail.ui

import G0.G0_2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import app.ui.compose.SnackbarHost
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext

@Composable
fun SystemAccessSection(
    user: PermanentUserDetailModel,
    onSystemAccessChange: (SystemAccess) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = true,
    onErrorShown: () -> Unit = {}
) {
    JupiterContext {
        // remember keeps the same SnackbarHostState across recompositions, so snackbars already
        // queued survive a redraw.
        val snackbarHostState = remember { SnackbarHostState() }
        // The scope is tied to this composition and is cancelled when the composition leaves the
        // screen.
        val scope = rememberCoroutineScope()
        val localController = G0_2.n_3.current
        // The same modifier is applied to both the host and the body content.
        SnackbarHost(
            snackbarHostState = snackbarHostState,
            snackbar = { snackbarData -> Snackbar(snackbarData) },
            modifier = modifier
        ) {
            UserEditBodyContent(
                theme = AppTheme,
                modifier = modifier,
                userDetailModel = user,
                isEditMode = isEditMode,
                onNext = onNext,
                onBack = onBack,
                onSystemAccessChange = onSystemAccessChange,
                snackbarController = localController,
                scope = scope,
                onErrorShown = onErrorShown,
                snackbarHostState = snackbarHostState
            )
        }
    }
}


/**
 * Appends every character of the range in order, including both ends. For example, 'a'..'d' gives
 * "abcd", and an empty range such as 'd'..'a' gives "".
 */
internal fun CharRange.joinChars(): String {
    val sb = StringBuilder()
    for (c in this) {
        sb.append(c)
    }
    return sb.toString()
}

@Composable
fun TopBar(
    s: String,
    onBack: () -> Unit,
    clearError: ClearPasswordLambda
) {
    // Dismissing the dialog and pressing its dismiss button both call onBack. The confirm button
    // is built from clearError, and the body text from s.
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = ErrorTextLambda(clearError),
        dismissButton = RetryTextLambda(onBack),
        title = { DialogTitle() },
        text = FormattedTextLambda(s)
    )
}
