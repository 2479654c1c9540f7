/*
 * Hosts the lock settings screen as a Compose view inside a fragment. The view model comes from a
 * saved-state factory fed by navigation arguments and an injected assisted factory. onCreateView
 * returns a bare ComposeView, and onViewCreated then sets its themed content.
 */
package com.selvozo.crow.home.products.locks.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import javax.inject.Inject
import locks.BaseLocksSettingsFragment
import locksettings.LocksSettingsFragmentArgs
import locksettings.LocksSettingsScreen
import app.theme2.JupiterThemeWithDefaults
import app.session.RealTranslationService

class LocksSettingsFragment : BaseLocksSettingsFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var locksViewModelFactory: LocksSettingsViewModel.Factory

    /**
     * Read lazily, so the arguments are first touched when the view model is first requested.
     */
    private val args by navArgs<LocksSettingsFragmentArgs>()

    private val viewModel by viewModels<LocksSettingsViewModel> {
        // The navigation argument lockOrdering becomes the view model's defaultOrdering, and
        // defaultOrdering, turned into a list, becomes its locks; the null bundle supplies no
        // default saved-state values.
        LocksViewModelFactory(
            this,
            null,
            locksViewModelFactory,
            args.lockOrdering,
            args.defaultOrdering.toList()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * The cast holds because onCreateView always returns a ComposeView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            JupiterThemeWithDefaults(resourceProvider = translationService) {
                showSurface {
                    JupiterPage {
                        LocksSettingsScreen(viewModel)
                    }
                }
            }
        }
    }
}
