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
import app.automation.dialog.observeNavigationEvents
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.ScreenEvent
import app.automation.rules4.ScreenNavigation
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
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutomationRulesFragment : ViewModelAction() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    /**
     * Scoped to the navigation graph, not this fragment, so the same view model instance is shared
     * across that graph and outlives recreation of this fragment.
     */
    private val viewModel: AutomationRulesViewModel by hiltNavGraphViewModels(R.id.automation_v2_rules_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Runs in the view model's scope, so this observation keeps going after the fragment
            // is destroyed and stops only when the view model is cleared.
            viewModelScope.launch {
                observeShowRuleCounter()
            }
        }
        trackingUtil.onTrackingUpdate(AutomationEvent.Open)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Bound to the view lifecycle, so the listener is dropped when the view is destroyed. The
        // key must match the one the rule dialog sets its result under.
        childFragmentManager.setFragmentResultListener(
            "automation-rule-dialog-key",
            viewLifecycleOwner,
            AutomationRuleDialogListener(this)
        )
        lifecycleScope.launch {
            observeNavigationEvents(this@AutomationRulesFragment)
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition only when the fragment's own lifecycle is destroyed, not
            // when the view is.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnLifecycleDestroyed(
                        lifecycle
                    )
            )
            setContent {
                JupiterTheme(
                    translationService = translationService
                ) {
                    val viewModel = viewModel
                    // The wizard starts on action selection until the flow emits its first state.
                    val screenState = viewModel.uiStateFlow.collectAsState(
                        initial = AutomationRulesUiState(wizardStep = ScreenEvent.ActionSelection)
                    )
                    val resProvider = AppTheme.resourceProvider
                    AddRuleWizard(
                        screenState = screenState.value,
                        onBack = viewModel::navigateBackToHome,
                        onAdd = {
                            trackingUtil.onTrackingUpdate(AutomationEvent.Add)
                            this@AutomationRulesFragment.showCheckPanelIsDisarmedDialog(
                                disarmMessage = resProvider.getString(R.string.do_you_wish_to_keep_panel_disarmed_1155),
                                yesOrNoMessage = resProvider.getString(R.string.cta_select_disarm_panel_on_edit_i9c),
                                onDisarmPositiveAction = { isContinue ->
                                    if (isContinue) {
                                        // Launched in the view model's scope so the disarm
                                        // handling is not cancelled when the dialog or fragment
                                        // goes away.
                                        viewModel.viewModelScope.launch {
                                            viewModel.onSuccessfulPanelDisarm()
                                        }
                                    }
                                    val defaultRule = viewModel.defaultRule()
                                    viewModel.viewModelScope.launch {
                                        viewModel.configureOpenRuleSettingsStatus(
                                            rule = defaultRule,
                                            screenNavigation = ScreenNavigation.ToAddRuleScreen,
                                            dismissRuleStatus = false
                                        )
                                    }
                                },
                                onDisarmNegativeAction = {}
                            )
                        },
                        onGetRules = viewModel::getAutomationRules,
                        onEdit = { rule ->
                            trackingUtil.onTrackingUpdate(AutomationEvent.Edit)
                            viewModel.viewModelScope.launch {
                                // Marks the rule as opening before asking. The negative action
                                // below undoes this with openingRuleDismiss.
                                viewModel.openingRule()
                            }
                            this@AutomationRulesFragment.showCheckPanelIsDisarmedDialog(
                                disarmMessage = resProvider.getString(R.string.do_you_wish_to_keep_panel_disarmed_1155),
                                yesOrNoMessage = resProvider.getString(R.string.cta_select_disarm_panel_on_edit_i9c),
                                onDisarmPositiveAction = { isContinue ->
                                    if (isContinue) {
                                        viewModel.viewModelScope.launch {
                                            viewModel.onSuccessfulPanelDisarm()
                                        }
                                    }
                                    val preSelectedPlugsEnabled =
                                        rule.evdaVo.isNotEmpty()
                                    // Mark the rule's smart plugs as enabled among all available plugs
                                    val editRule: AutomationRuleModel = if (preSelectedPlugsEnabled) {
                                        // A set gives constant-time membership checks for each
                                        // available plug.
                                        val ruleSmartPlugIds =
                                            rule.evdaVo.map { smartPlug -> smartPlug.id }
                                                .toSet()
                                        // The rule's plugs are replaced by the full list of
                                        // available plugs, with only the rule's own plugs enabled.
                                        // For example, a rule with plug A, and plugs A, B and C
                                        // available, gives A enabled and B and C disabled.
                                        val evdaVo = viewModel.uiState.value.evdaVo
                                            .map { smartPlugModel ->
                                                if (ruleSmartPlugIds.contains(smartPlugModel.id)) {
                                                    smartPlugModel.copy(isEnabled = true)
                                                } else {
                                                    smartPlugModel.copy(isEnabled = false)
                                                }
                                            }
                                        rule.copy(
                                            evdaVo = evdaVo
                                        )
                                    } else {
                                        // A rule with no plugs is passed unchanged, and the smart
                                        // plug step is not skipped.
                                        rule
                                    }
                                    viewModel.viewModelScope.launch {
                                        viewModel.configureOpenRuleSettingsStatus(
                                            rule = editRule,
                                            screenNavigation = ScreenNavigation.ToEditRuleScreen(
                                                skipSmartPlugStep = preSelectedPlugsEnabled
                                            ),
                                            dismissRuleStatus = true
                                        )
                                    }
                                },
                                onDisarmNegativeAction = {
                                    viewModel.viewModelScope.launch {
                                        viewModel.openingRuleDismiss()
                                    }
                                }
                            )
                        },
                        onSkipRule = viewModel::skipRule,
                        onSnackBarShow = viewModel::onSnackBarShow
                    )
                }
            }
        }
    }

    override fun onStop() {
        // Pending navigation is cleared on every stop, before the superclass call.
        viewModel.navigationRepository.clear()
        trackingUtil.onTrackingUpdate(AutomationEvent.Close)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Rules reload on every resume, so returning from add or edit shows the current list.
        viewModel.getAutomationRules()
    }
}
