/*
 * Picks the snackbar style for the automation status when a snackbar is shown. An Error issue gets
 * the error style, a Saved outcome gets the success style, and any outcome in InfoSnackbarOutcomes
 * gets the info style. Any other status dismisses the snackbar the host is showing.
 */
package app.automation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import automationstate.AutomationIssue
import automationstate.AutomationOutcome
import automationstate.AutomationStatus
import automationstate.AutomationUiState
import app.ui.compose.ErrorSnackbar
import components.InfoSnackbar
import app.ui.compose.SuccessSnackbar

/**
 * Snackbar for the current automation status.
 * Dismisses the shown snackbar when the status has none to show.
 */
@Composable
internal fun AddRuleSheetContent(data: SnackbarData, uiState: AutomationUiState, sheetState: SnackbarHostState) {
    val status = uiState.status
    // Only the Error kind of issue is styled; other issue kinds fall through to the dismiss
    // branch.
    if (status is AutomationStatus.Issue && status.issue is AutomationIssue.Error) {
        ErrorSnackbar(data)
    } else if (status is AutomationStatus.Outcome && status.outcome is AutomationOutcome.Saved) {
        SuccessSnackbar(data, null)
    } else if (status is AutomationStatus.Outcome && InfoSnackbarOutcomes.contains(status.outcome)) {
        InfoSnackbar(data)
    } else {
        sheetState.currentSnackbarData?.dismiss()
    }
}
