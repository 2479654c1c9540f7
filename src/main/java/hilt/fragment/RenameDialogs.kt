/*
 * Shows the smart plug settings page inside its own snackbar host, or a centred spinner text while
 * the plug model is still null. The snackbar host state and a composition-bound coroutine scope
 * are created here. Both are passed to SettingsPageContent along with the plug, the name input's
 * load state, and the name-commit and error-shown callbacks.
 */
package hilt.fragment

import app.ui.compose.BoxWithContent
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SnackbarHost
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evdavo.LoadState
import evdavo.SmartPlugItemModel
import app.theme2.AppTheme
import com.selvozo.crow.R

@Composable
fun LoadingIndicator(modifier: Modifier) {
    Box(modifier = modifier) {
        // The accessibility spinner string appears as centred text rather than as a progress
        // widget.
        Text(text = AppTheme.stringResource(R.string.accessibilitySpinner), modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
fun RenameDialog(
    dialogState: SmartPlugItemModel?,
    onErrorShow: () -> Unit,
    modifier: Modifier,
    nameInput: LoadState?,
    onNameChange: (String) -> Unit,
) {
    if (dialogState == null) {
        LoadingIndicator(Modifier.fillMaxSize())
    } else {
        // Remembered so the same host survives recompositions and keeps its queued snackbars.
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        SnackbarHost(
            snackbarHostState = snackbarHostState,
            snackbar = { ErrorSnackbar(snackbarData = it) },
            modifier = modifier,
        ) {
            BoxWithContent {
                SettingsPageContent(
                    loadState = nameInput,
                    scope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                    plug = dialogState,
                    onNameCommit = onNameChange,
                    onSettingsErrorShown = onErrorShow,
                )
            }
        }
    }
}
