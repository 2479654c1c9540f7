/*
 * Clears only the discard-changes flag in uiState, hiding that dialog.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.hideDiscardChangesDialog() {
    uiState.update {
        it.copy(showDiscardChangesConfirmationDialog = false)
    }
}
