package com.selvozo.crow.home.products.automation.v1.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.theme2.JupiterThemeOptional as JupiterTheme
import automation.rules.screen.AutomationRuleScreen
import automation.ui.AutomationBaseFragment
import automation.ui.AutomationRuleDetailsFragmentArgs as AutomationRuleDetailsArgs
import automation.ui.NavigationEventsCollector
import automation.ui.UiStateCollector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment displaying the details of an automation rule with Jetpack Compose.
 *
 * Reads `AutomationRuleDetailsArgs` from the navigation arguments, collects the UI state and the
 * rule from the view model, and forwards the screen's events to the view model.
 */
@AndroidEntryPoint
class AutomationRuleDetailsFragment : AutomationBaseFragment() {
    private val args by navArgs<AutomationRuleDetailsArgs>()
    private val viewModel @JvmName("rulesViewModel") get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Both collectors run in the view's lifecycleScope, so they are cancelled when this
        // view is destroyed and each new view starts its own pair.
        viewLifecycleOwner.lifecycleScope.launch { UiStateCollector(this@AutomationRuleDetailsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { NavigationEventsCollector(this@AutomationRuleDetailsFragment) }

        // System back is routed to the same handler as the app bar arrow. Binding it to
        // viewLifecycleOwner removes the callback when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onAppBarBackEvent()
        }

        return ComposeView(requireContext()).apply {
            // Disposal of the composition is tied to the view tree's lifecycle, so the composition
            // is torn down with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                JupiterTheme(resourceProvider = translationService) {
                    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                    val rule by viewModel.ruleFlow.collectAsStateWithLifecycle()

                    // canSaveRule is passed as a function reference, so the screen asks for the
                    // edited state each time it needs it.
                    AutomationRuleScreen(
                        uiState = uiState,
                        rule = rule,
                        onAppBarActionEvent = viewModel::onAppBarActionEvent,
                        onAppBarBackEvent = viewModel::onAppBarBackEvent,
                        onUiEvent = viewModel::onUiEvent,
                        canSaveRule = viewModel::hasRuleDataBeenEdited,
                        isEdit = args.isEdit,
                        clearErrorAction = viewModel::clearError,
                    )
                }
            }
        }
    }
}
