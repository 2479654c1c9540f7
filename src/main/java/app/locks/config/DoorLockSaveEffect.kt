/*
 * Shows a short snackbar for a lock-name error, then calls onComplete. The entry point launches
 * the suspending helper in the given scope and returns at once. The helper picks the message,
 * waits for the snackbar to finish and only then reports completion.
 */
package app.locks.config

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider
import com.selvozo.crow.R
import com.selvozo.crow.home.products.locks.LockNameError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DoorLockSaveEffect(
    scope: CoroutineScope,
    state: LockNameError,
    stringResources: ResourceProvider,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    // Fire-and-forget: if the scope is cancelled before the snackbar finishes, onComplete never
    // runs.
    scope.launch { DoorLockSnackbarEffect(state, stringResources, snackbarHostState, onComplete) }
}

private suspend fun DoorLockSnackbarEffect(
    state: LockNameError,
    stringResources: ResourceProvider,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val snackbarText = when (state) {
        LockNameError.LockNameLength -> {
            stringResources.formatResource(40, id = R.string.lock_name_length_error)
        }

        is LockNameError.ApiError -> {
            stringResources.getString(state.errorResourceId)
        }
    }
    snackbarHostState.showSnackbar(
        snackbarText,
        duration = SnackbarDuration.Short
    )
    onComplete()
}
