/*
 * Hosts the humidity product screen as a Compose view and adds a settings menu, sharing one view
 * model with the rest of the humidity navigation graph. onCreate calls trackOpen, and onCreateView
 * starts collecting UI events, registers the menu provider and returns an empty ComposeView.
 * onViewCreated then fills that view with themed content. The menu provider rebuilds the menu from
 * the view model's state, and onDestroyView calls trackEvent before the view is torn down.
 */
package com.selvozo.crow.home.products.humidity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dashboard.TrackingCallback
import app.display.DisplayMetrics as DisplayMetricsProvider
import app.humidity.HumidityBaseFragment
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults as JupiterTheme
import com.selvozo.crow.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HumidityFragment : HumidityBaseFragment() {
    // Shared with the other screens of the humidity product navigation graph
    internal val viewModel: HumidityViewModel by hiltNavGraphViewModels(R.id.humidity_product_graph)

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var displayMetrics: DisplayMetricsProvider

    @Inject
    lateinit var settingsService: TrackingCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in viewModelScope, not in a fragment scope, so the call is not cancelled if
        // the fragment is destroyed first.
        viewModel.viewModelScope.launch {
            viewModel.trackOpen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This is tied to the view lifecycle, so collection stops in onDestroyView and starts
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeUiEvents(this@HumidityFragment)
        }
        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so a
        // recreated view does not add a second provider.
        requireActivity().addMenuProvider(humidityMenuProvider, viewLifecycleOwner)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
        }
    }

    override fun onDestroyView() {
        // The leave event is tracked before super.onDestroyView, while this fragment's view still
        // exists.
        viewModel.router.trackEvent()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView always returns a ComposeView, so this branch is the one that sets content.
        when (view) {
            is ComposeView -> {
                view.setContent {
                    JupiterTheme(
                        translationService,
                        displayMetrics = displayMetrics,
                        content = { HumidityThemeWrapper(this@HumidityFragment) }
                    )
                }
            }
        }
    }

    private val humidityMenuProvider = object : MenuProvider {
        // Holds the state collector started by the latest onCreateMenu call.
        private var menuStateJob: Job? = null

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // No menu items are shown while the state is LoadingState
            menuStateJob?.cancel()
            // onCreateMenu can run again when the menu is invalidated, and the cancel above keeps
            // a single collector clearing and refilling this menu.
            menuStateJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collect { uiState ->
                    menu.clear()
                    // Each emission clears the menu first, so any state other than Loading leaves
                    // exactly one copy of the inflated items.
                    if (uiState != HumidityUiState.Loading) {
                        menuInflater.inflate(R.menu.humidity_menu, menu)
                    }
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.settings -> {
                    viewModel.viewModelScope.launch {
                        viewModel.settingsClickedAction()
                    }
                    return true
                }
            }
            // Returning false lets other menu providers handle items other than settings.
            return false
        }
    }
}
