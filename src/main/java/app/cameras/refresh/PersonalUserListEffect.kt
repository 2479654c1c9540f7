/*
 * Turns one PermanentUserListState into at most one short snackbar, either an error message or a
 * formatted added-user message. After the snackbar, onResult runs. The object is used directly as
 * the suspend block of a LaunchedEffect.
 */
package app.cameras.refresh

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider
import app.ui3.apiErrorMessageId
import com.selvozo.crow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds a fixed snapshot of the state, so a later state needs a new instance.
 */
internal class PersonalUserListEffect(
    private val state: PermanentUserListState,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val strings: ResourceProvider,
    private val onResult: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // Error is checked first, so a state with both error and userAdded shows only the error; a
        // state with neither shows nothing.
        when {
            // Launched in the passed-in scope rather than effectScope, so the snackbar coroutine
            // keeps running when the effect restarts for a new state.
            state.error != null -> scope.launch {
                showActionError(
                    snackbarHostState = snackbarHostState,
                    strings = strings,
                    state = state,
                    onResult = onResult,
                )
            }
            state.userAdded != null -> scope.launch {
                showUserAdded(
                    snackbarHostState = snackbarHostState,
                    strings = strings,
                    state = state,
                    onResult = onResult,
                )
            }
        }
    }

    private suspend fun showActionError(
        snackbarHostState: SnackbarHostState,
        strings: ResourceProvider,
        state: PermanentUserListState,
        onResult: () -> Unit,
    ) {
        // invoke calls this only after finding error non-null. The error is mapped to a string
        // resource id through apiErrorMessageId.
        snackbarHostState.showSnackbar(
            message = strings.getString(state.error!!.apiErrorMessageId),
            duration = SnackbarDuration.Short,
        )
        // showSnackbar suspends until the snackbar is dismissed or times out, so onResult runs
        // only after that.
        onResult()
    }

    private suspend fun showUserAdded(
        snackbarHostState: SnackbarHostState,
        strings: ResourceProvider,
        state: PermanentUserListState,
        onResult: () -> Unit,
    ) {
        snackbarHostState.showSnackbar(
            message = strings.getFormattedString(
                arrayOf<Any?>(state.userAdded), R.string.perm_user_snackbar_added
            ),
            duration = SnackbarDuration.Short,
        )
        // Runs the same callback as the error path, after the added-user snackbar closes.
        onResult()
    }
}
