/*
 * Provides the entry composables for the user-detail name screen. PermanentUserDetailScreen works
 * inside the JupiterContext scope. It creates a remembered snackbar host state and a
 * composition-bound coroutine scope, and it reads the software keyboard controller. It then hands
 * these, together with the model and callbacks, to UserNameScreenContent inside a SnackbarHost
 * that draws snackbars with NavIconContent. NameTextField wraps LabelledTextContent in the same
 * context.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.theme2.ContentSlot as JupiterContext
import app.ui.compose.SnackbarHost
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

@Composable
@Suppress("LongParameterList")
fun PermanentUserDetailScreen(
    model: PermanentUserDetailModel,
    updateUser: (UserName) -> Unit,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = false,
    onSystemAccessChange: () -> Unit = {},
) {
    JupiterContext {
        // The state is remembered so the same host state, and any snackbar it is showing, survives
        // recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // The controller can be null when none is available, and it is passed through unchanged.
        val keyboardController = LocalSoftwareKeyboardController.current
        SnackbarHost(snackbarHostState, NavIconContent, modifier) {
            // The theme receiver is passed explicitly as the first argument because
            // UserNameScreenContent takes it as a parameter.
            UserNameScreenContent(this@JupiterContext, modifier, model, isEditMode, onNext, onCancel, updateUser,
                keyboardController, scope, onSystemAccessChange, snackbarHostState)
        }
    }
}

@Composable
fun NameTextField(
    labelRes: Int,
    label: String,
    labelContentDescriptionRes: Int,
    onChange: (String) -> Unit,
    supportingText: Int?,
) {
    JupiterContext {
        // The argument order differs from this function's own parameters: onChange is passed
        // before the content-description resource.
        LabelledTextContent(
            labelRes,
            label,
            onChange,
            labelContentDescriptionRes,
            supportingText
        )
    }
}
