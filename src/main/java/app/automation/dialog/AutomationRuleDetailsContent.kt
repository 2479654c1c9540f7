/*
 * Renders the rule editor dialog content by collecting the dialog view model's screen state and
 * rule data as Compose state and handing them, with its callbacks, to RuleEditorScreen. Until the
 * state flow emits, a placeholder built from the constructor flags stands in for the screen state.
 * Callbacks are either wrapper actions built from the fragment or the view model, or function
 * references.
 */
package app.automation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.ScreenEvent
import app.automation.rules4.hideDeleteConfirmationDialog
import app.automation.rules4.hideDiscardChangesDialog
import app.automation.rules4.navigateToOverviewAction
import app.automation.rules4.navigateToOverviewAlarmTime
import app.automation.ui.RuleEditorScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.AppTheme

class AutomationRuleDetailsContent(
    private val viewModelHolder: AutomationRuleDialogFragment,
    private val isCompact: Boolean,
    private val isExpanded: Boolean
) {
    /**
     * Called as a composable function, so it recomposes whenever either collected state changes.
     */
    @Composable
    operator fun invoke(theme: AppTheme) {
        // Compact and expanded opens on OverviewEvdaVo, compact alone on OverviewAlarm, and
        // any non-compact case on TimeSelection whatever isExpanded is.
        val initialScreen = when {
            isCompact -> {
                if (isExpanded) ScreenEvent.OverviewEvdaVo
                else ScreenEvent.OverviewAlarm
            }

            else -> ScreenEvent.TimeSelection
        }
        // Inside this block the view model is the receiver, so each wrapper built with this gets
        // the view model, while the three dialog toggle actions get the fragment instead.
        with(viewModelHolder.viewModel) {
            // Collected without lifecycle awareness; the placeholder opens on initialScreen, sets
            // isEdit from isCompact, and clears the admin, loading, opening, error and operation
            // fields, so a compact dialog starts out as an edit.
            val uiState = uiStateFlow.collectAsState(
                initial = AutomationRulesUiState(
                    wizardStep = initialScreen,
                    isAdmin = false,
                    isEdit = isCompact,
                    isLoading = false,
                    isOpeningRule = false,
                    errorStatus = null,
                    operationStatus = null
                )
            )
            // Collection of rule data stops while the host lifecycle is below STARTED and resumes
            // once it returns there.
            val ruleData = ruleState.collectAsStateWithLifecycle()
            // Shared by all three dialog toggle actions
            val resourceProvider = AppTheme.resources
            RuleEditorScreen(
                uiState = uiState.value,
                ruleData = ruleData.value,
                hasRuleDataBeenModified = HasUnsavedChangesAction(this),
                onHideAddRuleDialog = PrimaryToggleDialogAction(
                    fragment = viewModelHolder,
                    resourceProvider = resourceProvider
                ),
                navigateBack = ::navigateBack,
                onHideDiscardChangesDialog = SecondaryToggleDialogAction(
                    fragment = viewModelHolder,
                    resourceProvider = resourceProvider,
                ),
                endAddRuleScreen = TrackSmartPlugToggleAction(this),
                onEditRuleEvent = AutomationEventHandler(this),
                onHideDeleteConfirmationDialog = ::hideDeleteConfirmationDialog,
                onShowDiscardChangesDialog = ::hideDiscardChangesDialog,
                navigateForwardEvent = ::navigateForward,
                onNavigateToOverview = ::navigateToOverviewAction,
                onNavigateToOverviewAlarmTime = ::navigateToOverviewAlarmTime,
                onSnackBarShow = ResetViewModelAction(this),
                onShowDeleteConfirmationDialog = TertiaryToggleDialogAction(
                    fragment = viewModelHolder,
                    resourceProvider = resourceProvider
                )
            )
        }
    }
}
