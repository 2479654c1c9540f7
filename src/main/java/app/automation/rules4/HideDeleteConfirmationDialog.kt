package app.automation.rules4

fun AutomationRulesViewModel.hideDeleteConfirmationDialog() {
    // Only hides the dialog; the rule is left as it is.
    _uiState.update {
        it.copy(showDeleteConfirmationDialog = false)
    }
}
