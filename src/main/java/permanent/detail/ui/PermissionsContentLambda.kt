/*
 * Builds the permissions screen shell: a scaffold with the user-detail top bar, and a body that
 * receives the theme, the model and every callback. It creates a snackbar host state and a
 * coroutine scope for this composition and hands both to the scaffold and the body. Anything the
 * body shows through that host therefore appears in this scaffold.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

internal class PermissionsContentLambda(
    private val modifier: Modifier,
    private val userDetailModel: PermanentUserDetailModel,
    private val onEditClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onFieldSelected: (Field) -> Unit,
    private val onAddClick: () -> Unit,
    private val onResetClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onBackClick: () -> Unit
) {

    @Composable
    operator fun invoke(
        appTheme: AppTheme
    ): Unit {
        // remember keeps one SnackbarHostState across recompositions; creating a new one each time
        // would drop snackbars already queued.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        JupiterScaffold(
            snackbarHostState,
            { UserDetailTopBarLambda(userDetailModel)() },
            modifier
        ) {
            PermissionsBodyLambda(
                appTheme,
                modifier,
                userDetailModel,
                onEditClick,
                onRemoveClick,
                onFieldSelected,
                onAddClick,
                onResetClick,
                scope,
                snackbarHostState,
                onDismissRequest,
                onBackClick
            )()
        }
    }

}
