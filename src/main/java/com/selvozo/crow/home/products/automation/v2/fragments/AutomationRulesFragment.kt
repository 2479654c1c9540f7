/*
 * Hosts the automation rules screen as a Compose view inside a fragment, sharing an
 * AutomationRulesViewModel scoped to the automation_v2_rules_fragment navigation graph. onCreate
 * records an open event through the view model's navigationRepository and the tracking callback.
 * onCreateView registers a child fragment result listener, starts a navigation event observer tied
 * to the view lifecycle, and renders AddRuleWizard from the view model's uiStateFlow. Adding or
 * editing a rule first shows the panel disarm dialog; its answer decides whether
 * onSuccessfulPanelDisarm runs alongside configureOpenRuleSettingsStatus, which opens the add or
 * edit screen.
 */
package com.selvozo.crow.home.products.automation.v2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.automation.dialog.AutomationRuleDialogListener
import app.automation.dialog.ViewModelAction
import app.automation.dialog.ObserveNavigationEventsJob
import app.automation.dialog.ResetViewModelAction
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.ScreenEvent
import app.automation.rules4.ScreenNavigation
import app.automation.rules4.configureOpenRuleSettingsStatus
import app.automation.rules4.navigateBackToHome
import app.automation.rules4.onSuccessfulPanelDisarm
import app.automation.rules4.openRule
import app.automation.rules4.openRuleDismiss
import app.automation.rules4.skipRule
import app.dashboard.DashboardCategory
import app.automation.ui.AddRuleWizard
import app.dashboard.TrackingCallback
import app.disarm.ui.showCheckPanelIsDisarmedDialog
import app.session.RealTranslationService
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional as JupiterTheme
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.trackingutils.AutomationEvent
import dagger.hilt.android.AndroidEntryPoint
import domain.core.TrackMiniAppEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutomationRulesFragment : ViewModelAction() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    /**
     * Scoped to the navigation graph with this id rather than to the fragment, so the same
     * instance is shared with other destinations in that graph and outlives this fragment while
     * the graph stays on the back stack.
     */
    internal val viewModel: AutomationRulesViewModel by hiltNavGraphViewModels(R.id.automation_v2_rules_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Runs in the view model's scope, so the open event is tracked even if the fragment
            // is destroyed meanwhile; onStop tracks the leave event.
            viewModelScope.launch {
                navigationRepository.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.AutomationRules))
            }
        }
        // Open is sent once per fragment creation, while Close is sent on every stop, so a
        // fragment that is stopped and restarted reports more Close events than Open events.
        trackingUtil.onTrackingUpdate(AutomationEvent.Open)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is not used; the ComposeView built below is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // Tying the listener to viewLifecycleOwner removes it when the view is destroyed, so it is
        // registered again with each new view.
        childFragmentManager.setFragmentResultListener(
            "automation-rule-dialog-key",
            viewLifecycleOwner,
            AutomationRuleDialogListener(this)
        )
        // Launched in the view lifecycle scope, so the observer is cancelled when the view is
        // destroyed and a fresh one starts with each recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveNavigationEventsJob(this@AutomationRulesFragment)()
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnLifecycleDestroyed(
                        viewLifecycleOwner.lifecycle
                    )
            )
            setContent {
                JupiterTheme(
                    resourceProvider = translationService
                ) {
                    val viewModel = viewModel
                    // Until uiStateFlow emits, the wizard is drawn from a default state at the
                    // ActionSelection step; each later emission recomposes AddRuleWizard.
                    val screenState = viewModel.uiStateFlow.collectAsState(
                        initial = AutomationRulesUiState(wizardStep = ScreenEvent.ActionSelection)
                    )
                    val resProvider = AppTheme.resources
                    // Add and edit go through the disarm dialog and first report Add or Edit
                    // tracking events; the other callbacks go straight to view model functions.
                    AddRuleWizard(
                        screenState = screenState.value,
                        onBack = viewModel::navigateBackToHome,
                        onAdd = {
                            trackingUtil.onTrackingUpdate(AutomationEvent.Add)
                            this@AutomationRulesFragment.showCheckPanelIsDisarmedDialog(
                                title = resProvider.getString(R.string.do_you_wish_to_keep_panel_disarmed_1155),
                                description = resProvider.getString(R.string.cta_select_disarm_panel_on_edit_i9c),
                                zalviVioResult = { isContinue ->
                                    if (isContinue) {
                                        // Launched apart from configureOpenRuleSettingsStatus
                                        // below, so this code does not order the two coroutines;
                                        // declining skips only this call and the add screen still
                                        // opens.
                                        viewModel.viewModelScope.launch {
                                            viewModel.onSuccessfulPanelDisarm()
                                        }
                                    }
                                    val defaultRule = viewModel.defaultRule()
                                    viewModel.viewModelScope.launch {
                                        // Runs for either dialog answer, opening the add screen
                                        // with the view model's default rule in non-edit mode;
                                        // dismissing the dialog does nothing because onDismiss is
                                        // empty.
                                        viewModel.configureOpenRuleSettingsStatus(
                                            item = defaultRule,
                                            navigationEvent = ScreenNavigation.ToAddRuleScreen,
                                            isEdit = false
                                        )
                                    }
                                },
                                onDismiss = {}
                            )
                        },
                        onGetRules = viewModel::getAutomationRules,
                        onEdit = { rule ->
                            trackingUtil.onTrackingUpdate(AutomationEvent.Edit)
                            viewModel.viewModelScope.launch {
                                // Marks the rule as opening before asking. The negative action
                                // below undoes this with openRuleDismiss.
                                viewModel.openRule()
                            }
                            this@AutomationRulesFragment.showCheckPanelIsDisarmedDialog(
                                title = resProvider.getString(R.string.do_you_wish_to_keep_panel_disarmed_1155),
                                description = resProvider.getString(R.string.cta_select_disarm_panel_on_edit_i9c),
                                zalviVioResult = { isContinue ->
                                    if (isContinue) {
                                        viewModel.viewModelScope.launch {
                                            viewModel.onSuccessfulPanelDisarm()
                                        }
                                    }
                                    val preSelectedPlugsEnabled =
                                        rule.evdaVo.isNotEmpty()
                                    // Mark the rule's smart plugs as enabled among all available plugs
                                    val editRule: AutomationRuleModel = if (preSelectedPlugsEnabled) {
                                        // Collecting the rule's plug ids into a set makes each
                                        // membership check below a hash lookup.
                                        val ruleSmartPlugIds =
                                            rule.evdaVo.map { smartPlug -> smartPlug.id }
                                                .toSet()
                                        // Walks every plug in the current UI state, not only the
                                        // rule's own. For example, state plugs with ids 1, 2 and 3
                                        // and a rule holding 2 give 1 unselected, 2 selected, 3
                                        // unselected. Plugs in the rule but absent from the state
                                        // are dropped from the copy.
                                        val evdaVo = viewModel.uiState.value.evdaVo
                                            .map { smartPlugModel ->
                                                if (ruleSmartPlugIds.contains(smartPlugModel.id)) {
                                                    smartPlugModel.copy(isSelected = true)
                                                } else {
                                                    smartPlugModel.copy(isSelected = false)
                                                }
                                            }
                                        rule.copy(
                                            evdaVo = evdaVo
                                        )
                                    } else {
                                        // A rule with no plugs is passed on unchanged, and
                                        // isSmartPlugRule below becomes false.
                                        rule
                                    }
                                    viewModel.viewModelScope.launch {
                                        // isSmartPlugRule reflects whether the rule held any plugs
                                        // before remapping, even if none of them were found in the
                                        // UI state.
                                        viewModel.configureOpenRuleSettingsStatus(
                                            item = editRule,
                                            navigationEvent = ScreenNavigation.ToEditRuleScreen(
                                                isSmartPlugRule = preSelectedPlugsEnabled
                                            ),
                                            isEdit = true
                                        )
                                    }
                                },
                                onDismiss = {
                                    viewModel.viewModelScope.launch {
                                        // Unlike the add flow, whose onDismiss is empty,
                                        // dismissing here launches openRuleDismiss and opens no
                                        // edit screen.
                                        viewModel.openRuleDismiss()
                                    }
                                }
                            )
                        },
                        onSkipRule = viewModel::skipRule,
                        onSnackBarShow = ResetViewModelAction(viewModel)
                    )
                }
            }
        }
    }

    override fun onStop() {
        // The leave event is tracked on every stop, before the superclass call.
        viewModel.navigationRepository.trackEvent()
        // Sent on each stop, including when the app only moves to the background, not just when
        // the screen is left for good.
        trackingUtil.onTrackingUpdate(AutomationEvent.Close)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the fragment resumes, for instance after a later screen is popped or
        // the app returns from the background; the same function is also given to the wizard as
        // onGetRules.
        viewModel.getAutomationRules()
    }
}
