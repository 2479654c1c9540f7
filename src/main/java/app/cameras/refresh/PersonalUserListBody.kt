/*
 * Builds the scaffold for the permanent user list screen: a snackbar host state and a coroutine
 * scope are remembered here and passed, with the resource provider, to PersonalUserListContent.
 * That content then posts its snackbars into this scaffold's host.
 */
package app.cameras.refresh

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.ui.compose.AppScaffold

@Composable
internal fun AppTheme.PersonalUserListBody(
    modifier: Modifier = Modifier,
    state: PermanentUserListState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onAdd: () -> Unit,
    onSelect: (Int) -> Unit,
    onRetry: () -> Unit,
) {
    // Remembered so the same host outlives recompositions; the content's effect shows snackbars
    // through it.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val strings = AppTheme.resourceProvider()
    AppScaffold(
        snackbarHostState = snackbarHostState,
        topBar = { PersonalUserListTopBar(state) },
        modifier = modifier,
    ) {
        // onRetry is passed in as onDismiss, so it runs after each snackbar ends.
        PersonalUserListContent(
            state = state,
            onBack = onBack,
            onRefresh = onRefresh,
            onAdd = onAdd,
            onSelect = onSelect,
            onDismiss = onRetry,
            snackbarHostState = snackbarHostState,
            scope = scope,
            strings = strings,
        )
    }
}
