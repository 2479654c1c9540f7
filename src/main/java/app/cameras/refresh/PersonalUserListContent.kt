/*
 * Wraps the user list in a pull-to-refresh container driven by state.isRefreshing. It then starts
 * a PersonalUserListEffect that turns an error or an added user in the state into a snackbar.
 */
package app.cameras.refresh

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.theme2.AppTheme
import app.resources.ResourceProvider
import app.ui.refresh.RefreshableContainer

@Composable
internal fun AppTheme.PersonalUserListContent(
    state: PermanentUserListState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onAdd: () -> Unit,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    strings: ResourceProvider,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    RefreshableContainer(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
    ) {
        PersonalUserList(
            state = state,
            onBack = onBack,
            onAdd = onAdd,
            onSelect = onSelect,
        )
    }
    // The effect object is the block and state is the only key, so each new state value restarts
    // it and may post another snackbar.
    LaunchedEffect(state, PersonalUserListEffect(state, scope, snackbarHostState, strings, onDismiss))
}
