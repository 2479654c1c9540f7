/*
 * Hosts the smart plug settings screen as Compose content inside a Hilt-backed fragment. It gets
 * its EvdaVoViewModel from the nav_graph_evdavo back stack entry through the same Hilt factory as
 * the list fragment. Both screens therefore share one view model instance and its state while the
 * graph stays on the back stack. The view is a ComposeView that wraps SmartPlugSettingsScreen in
 * the app theme, with resources supplied by translationService.
 */
package com.selvozo.crow.home.products.evdavo.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.showSurface
import language.LanguageUtil
import com.selvozo.crow.R
import hilt.fragment.HiltFragmentBase
import hilt.fragment.SmartPlugSettingsScreen
import javax.inject.Inject
import evdavo.EvdaVoViewModel

class SmartPlugSettingsFragment  : HiltFragmentBase() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var preferences: LanguageUtil

    /**
     * Lazy, so the lookup first happens when the view model is first accessed, after the fragment
     * is attached; it throws if the graph entry is gone.
     */
    private val backStackEntry: NavBackStackEntry by lazy {
        NavHostFragment.findNavController(this)
            .getBackStackEntry(R.id.nav_graph_evdavo)
    }

    // Scoped to the smart plugs navigation graph so it is shared with the list screen
    private val viewModel: EvdaVoViewModel by viewModels(
        ownerProducer = { backStackEntry },
        factoryProducer = {
            HiltViewModelFactory(
                requireActivity(), backStackEntry.defaultViewModelProviderFactory
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    showSurface { SmartPlugSettingsScreen(viewModel = viewModel) }
                }
            }
        }
    }
}
