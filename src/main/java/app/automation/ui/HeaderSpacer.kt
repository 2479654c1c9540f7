package app.automation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import automationstate.AutomationUiState
import components.LoadingIndicator

/** Header content that shows a loader while the rules refresh. */
@Composable
internal fun RowScope.HeaderSpacer(uiState: AutomationUiState) {
    // Nothing is emitted when not refreshing, so the slot takes no width.
    if (uiState.isRefreshing) {
        LoadingIndicator(Modifier.size(32.dp))
    }
}
