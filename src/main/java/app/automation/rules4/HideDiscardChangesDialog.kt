package app.automation.rules4

fun AutomationRulesViewModel.hideDiscardChangesDialog() {
    // Only hides the dialog; pending edits stay in ruleState.
    _uiState.update {
        it.copy(showDiscardChangesDialog = false)
    }
}
