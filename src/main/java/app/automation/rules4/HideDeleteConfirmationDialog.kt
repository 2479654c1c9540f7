/*
 * Clears only the delete-confirmation flag in uiState, hiding that dialog.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.hideDeleteConfirmationDialog() {
    uiState.update {
        it.copy(showDeleteConfirmationDialog = false)
    }
}
