/*
 * Hosts the temperature screen as a Compose view inside a fragment, with one view model driving
 * both the options menu and the tracking calls tied to the lifecycle. onCreateView starts
 * observeUiEvents and returns a bare ComposeView. onViewCreated then registers the menu provider
 * and sets the themed content, so the content is attached only once the view exists. The menu is
 * rebuilt on every sharedState emission and stays empty while the state is a LoadingState.
 * setUpHouseTemperatures runs on every resume, and a settings tracking event fires before the view
 * is torn down.
 */
package com.selvozo.crow.home.products.temperatures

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.R
import app.lanredex.temperature.BaseFragment
import app.display.DisplayMetrics
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import app.session.RealTranslationService

class TemperatureFragment : BaseFragment() {

    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var displayMetrics: DisplayMetrics
    @Inject lateinit var trackingUtil: TrackingCallback

    internal val viewModel by viewModels<TemperatureViewModel>()

    private val menuProvider = object : MenuProvider {
        // Holds the collector started by the latest onCreateMenu, so a repeated menu creation
        // cancels the old collector instead of stacking a second one on the same menu.
        private var menuJob: Job? = null

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuJob?.cancel()
            // Scoped to the view lifecycle, so collection ends when the view is destroyed;
            // repeatOnLifecycle(CREATED) restarts it whenever the lifecycle falls below CREATED
            // and comes back.
            menuJob = viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.sharedState.collect {
                        // Clearing first keeps items from duplicating across emissions: each
                        // non-loading state inflates the menu afresh, while a LoadingState leaves
                        // it empty and hides the settings item.
                        menu.clear()
                        if (it !is TemperatureState.LoadingState) menuInflater.inflate(R.menu.menu_temperature, menu)
                    }
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.menu_settings_temperature -> {
                    // Launched in viewModelScope rather than a view scope, so the work is not tied
                    // to the view's lifecycle; returning true marks the item as handled.
                    viewModel.viewModelScope.launch { viewModel.onSettingsClicked() }
                    true
                }
                else -> false
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so the open is tracked once per fragment instance rather than on
        // each view recreation.
        viewModel.viewModelScope.launch { viewModel.trackOpen() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiEvents()
        }

        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view's lifecycle owner, so it survives the view
            // being detached but not the view being destroyed; content is set in onViewCreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
        }
    }

    override fun onDestroyView() {
        viewModel.settings.trackEvent()
        super.onDestroyView()
    }

    override fun onResume() {
        viewModel.setUpHouseTemperatures()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so a
        // recreated view does not register a duplicate.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        // Content is set only when onCreateView returned a ComposeView; any other view is left
        // without content.
        if (view is ComposeView) {
            view.setContent {
                JupiterThemeWithDefaults(
                    resourceProvider = translationService,
                    displayMetrics = displayMetrics,
                ) {
                    TemperatureTheme()
                }
            }
        }
    }
}
