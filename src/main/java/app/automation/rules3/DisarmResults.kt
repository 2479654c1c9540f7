package app.automation.rules3

/**
 * Once the panel is disarmed the pending action is cleared, so it is not replayed.
 */
suspend fun PanelDisarmedResume(viewModel: AutomationRulesViewModel) {
    viewModel.onAction(ViewModelAction.PanelDisarmCompleted)
}

/**
 * The arming-code dialog's result: success resumes the operation, anything else drops it.
 */
suspend fun OnDisarmPanelDialogResult(success: Boolean, viewModel: AutomationRulesViewModel, operation: SaveAction) {
    viewModel.onDisarmPanelDialogResult(success, operation)
}
