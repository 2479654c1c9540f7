/*
 * Shows a model's request error as a short snackbar and then reports the dismissal. The outer
 * block only checks for an error and launches the inner one in the stored scope, not in the scope
 * it is handed. The inner block maps the error to text, suspends in showSnackbar until the
 * snackbar goes away, and then calls onDismiss.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

public class RequestErrorSnackbarCoroutine(
    public val model: PermanentUserDetailModel,
    public val scope: CoroutineScope,
    public val snackbarHostState: SnackbarHostState,
    public val errorMapper: ResourceProvider,
    public val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (model.requestError != null) {
            val snackbarShowCoroutine = SnackbarShowCoroutine(snackbarHostState, model, errorMapper, onDismiss)
            scope.launch(block = snackbarShowCoroutine)
        }
    }

    /**
     * Shows the model's request error in a short snackbar, then calls [onDismiss].
     */
    public class SnackbarShowCoroutine(
        public val snackbarHostState: SnackbarHostState,
        public val model: PermanentUserDetailModel,
        public val errorMapper: ResourceProvider,
        public val onDismiss: () -> Unit
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(coroutineScope: CoroutineScope) {
            // requestError is read again when the launched block runs. If it has become null by
            // then, the !! throws, and neither the snackbar nor onDismiss happens.
            val message = errorMapper.getString(model.requestError!!)
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
            onDismiss.invoke()
        }
    }
}
