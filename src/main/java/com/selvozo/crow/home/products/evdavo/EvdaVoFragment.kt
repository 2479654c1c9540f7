/*
 * Hosts the smart plug list screen as Compose content inside a fragment. The view model comes from
 * the back stack entry of nav_graph_evdavo, so it lives as long as that graph rather than this
 * fragment. onCreate starts open tracking in the view model's scope. onCreateView starts a
 * UI-event observer tied to the view lifecycle and returns a ComposeView that collects uiStateView
 * into SmartplugScreen. onDestroy calls trackEvent on the view model's settings before the
 * fragment is torn down.
 */
package com.selvozo.crow.home.products.evdavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.showSurface
import com.selvozo.crow.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import evdavo.EvdaVoBaseFragment
import evdavo.EvdaVoUiState
import evdavo.EvdaVoViewModel
import evdavo.ObserveUiEventsCoroutine
import evdavo.trackOpen
import evdavo.SmartplugScreen

class EvdaVoFragment : EvdaVoBaseFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var preferences: TrackingCallback

    /**
     * Lazy because the NavController is reachable only once the fragment is attached;
     * getBackStackEntry throws IllegalArgumentException if nav_graph_evdavo is not on the back
     * stack.
     */
    private val backStackEntry: NavBackStackEntry by lazy {
        NavHostFragment.findNavController(this)
            .getBackStackEntry(R.id.nav_graph_evdavo)
    }

    // Scoped to the smart plugs navigation graph so it is shared with the settings screen
    internal val viewModel: EvdaVoViewModel by viewModels(
        ownerProducer = { backStackEntry },
        factoryProducer = {
            HiltViewModelFactory(
                requireActivity(), backStackEntry.defaultViewModelProviderFactory
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in viewModelScope, not the fragment's scope, so it outlives this fragment while the
        // graph-scoped view model exists; it runs again each time the fragment is recreated.
        viewModel.viewModelScope.launch { viewModel.trackOpen() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to the view lifecycle, so the observer is cancelled when the view is destroyed and
        // started afresh for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveUiEventsCoroutine(this@EvdaVoFragment).run()
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle instead of on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    showSurface { renderContent(viewModel) }
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.settings.trackEvent()
        super.onDestroy()
    }

    @Composable
    private fun renderContent(viewModel: EvdaVoViewModel) {
        // Until uiStateView emits, the screen renders a state with isLoading = true.
        val uiState by viewModel.uiStateView
            .collectAsState(
                EvdaVoUiState(
                    isLoading = true
                )
            )

        SmartplugScreen(
            uiState = uiState,
            onItemClick = viewModel::onItemClick,
            onChecked = { item, checked -> viewModel.onSmartPlugChecked(checked, item) },
            onErrorShown = viewModel::onErrorMessageShown,
            modifier = Modifier.fillMaxSize()
        )
    }
}
