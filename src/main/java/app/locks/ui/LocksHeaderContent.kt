package app.locks.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator

/**
 * Shows a fixed-size progress indicator only while loading and renders nothing otherwise; the test tag lets UI
 * tests detect the loading state.
 */
@Composable
internal fun LocksHeaderContent(
    state: LocksUiState,
) {
    if (state.isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp).testTag("Locks.Screen.Header.loading"))
    }
}
