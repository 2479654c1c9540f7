package app.automation.rules4

fun AutomationRulesViewModel.navigateToOverviewAlarmTime() {
    // Ignored while loading.
    if (!_uiState.value.isLoading) {
        val state = _uiState.value.wizardStep
        val overviewAction = when (state) {
            OverviewAlarm -> OverviewAlarmTime
            OverviewEvdaVo -> OverviewEvdaVoTime
            else -> {
                // Other steps map to themselves, so the step stays the same.
                state
            }
        }
        _uiState.update {
            it.copy(
                wizardStep = overviewAction
            )
        }
    }
}
