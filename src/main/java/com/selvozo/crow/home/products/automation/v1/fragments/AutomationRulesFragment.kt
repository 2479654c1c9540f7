package com.selvozo.crow.home.products.automation.v1.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dashboard.TrackingCallback
import app.theme2.JupiterThemeOptional as JupiterTheme
import automation.rules.screen.RuleDetailsPage
import automation.ui.AutomationListBaseFragment
import automation.ui.AutomationRulesNavigationCollector
import app.automation.rules3.ActiveScreen
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationEvent as RulesListUiEvent
import app.automation.rules3.TrackOpen
import com.selvozo.trackingutils.AutomationEvent as TrackingAutomationEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment displaying the list of automation rules with Jetpack Compose.
 *
 * Forwards the screen's events to the view model and reports the screen being opened
 * and closed to tracking.
 */
@AndroidEntryPoint
class AutomationRulesFragment : AutomationListBaseFragment() {
    @Inject
    lateinit var trackingUtil: TrackingCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in viewModelScope, so it is not cancelled with the fragment. Open is reported
        // once per onCreate, while Close is reported on every onPause.
        viewModel.viewModelScope.launch { TrackOpen(viewModel)() }
        trackingUtil.onTrackingUpdate(TrackingAutomationEvent.Open)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * Launches the navigation collector and sets up the Compose view showing the automation rules list.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to. The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return The Compose view for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch { AutomationRulesNavigationCollector(this@AutomationRulesFragment) }

        return ComposeView(requireContext()).apply {
            // This uses the view's lifecycle rather than the fragment's, so the composition is
            // disposed when the fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
            setContent {
                JupiterTheme(resourceProvider = translationService) {
                    // The rules list is shown until the flow first emits. Unlike
                    // collectAsStateWithLifecycle, collectAsState keeps collecting while the
                    // composition exists.
                    val rulesUiState: AutomationRulesUiState by viewModel
                        .uiStateFlow
                        .collectAsState(
                            initial = AutomationRulesUiState(ActiveScreen.RulesList),
                        )

                    // The unnamed null fills the fifth parameter. Kotlin accepts a positional
                    // argument after named ones only while every argument stays in its declared
                    // position.
                    RuleDetailsPage(
                        uiState = rulesUiState,
                        onAddRuleEvent = { viewModel.onUiEvent(RulesListUiEvent.Add) },
                        onAppBarBackEvent = viewModel::onAppBarBackEvent,
                        onUiEvent = viewModel::onUiEvent,
                        null,
                        clearErrorAction = viewModel::clearError,
                    )
                }
            }
        }
    }

    override fun onPause() {
        // The mini app's leave is tracked each time the screen leaves the foreground.
        viewModel.navigationUseCase.trackEvent()
        trackingUtil.onTrackingUpdate(TrackingAutomationEvent.Close)
        super.onPause()
    }

    override fun onResume() {
        // Retry runs on every resume, including the first one after creation, so the list is
        // reloaded each time the screen returns to the foreground.
        viewModel.onUiEvent(RulesListUiEvent.Retry)
        super.onResume()
    }
}
