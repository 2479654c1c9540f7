package app.automation.rules4

fun AutomationRulesViewModel.navigateToOverviewAction() {
    // Ignored while loading.
    if (!_uiState.value.isLoading) {
        val state = _uiState.value.wizardStep
        val overviewAction = when (state) {
            OverviewAlarm -> OverviewAlarmAction
            OverviewEvdaVo -> OverviewEvdaVoAction
            else -> {
                // Any other step leaves the state untouched.
                return
            }
        }
        _uiState.update {
            it.copy(
                wizardStep = overviewAction
            )
        }
    }
}
