/*
 * Hosts a Compose settings screen inside a view-based fragment and shows one switch driven by the
 * activity-scoped view model's UI state. Errors from the view model's event flow appear as
 * snackbars through a host state that the error handler and the snackbar host share. When the
 * switch is toggled, the state is first marked as loading, and then setBrameNia runs in the view
 * model's scope.
 */
package com.selvozo.crow.home.settings.bramenia

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import app.ui.compose.SnackbarHost
import app.ui.compose.showSurface
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import bramenia.BaseComposeFragment
import app.bramenia.ErrorHandling
import app.bramenia.BrameNiaSettingsViewModel
import app.bramenia.BrameNiaSwitch
import app.bramenia.setBrameNia
import app.session.RealTranslationService

@AndroidEntryPoint
class BrameNiaSettingsFragment : BaseComposeFragment(R.layout.empty_compose_fragment) {

    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    // Shared with the hosting activity
    private val viewModel: BrameNiaSettingsViewModel by activityViewModels()

    /**
     * Injected by Hilt; it serves both as the theme's resource provider and as the resources for
     * error messages.
     */
    @Inject
    lateinit var translationService: RealTranslationService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // a recreated view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                JupiterThemeWithDefaults(resourceProvider = translationService) {

                    showSurface {
                        // remember keeps one host state across recompositions, so queued snackbars
                        // are not lost.
                        val snackbarHostState = remember { SnackbarHostState() }
                        SnackbarHost(
                            snackbarHostState = snackbarHostState,
                            snackbar = { Snackbar(it) }
                        ) {

                            ErrorHandling(
                                viewModel.eventsFlow,
                                resources = translationService,
                                snackbarHostState = snackbarHostState
                            )

                            // collectAsState recomposes the switch each time uiStateFlow emits a
                            // new state.
                            val state by viewModel.uiStateFlow.collectAsState()

                            BrameNiaSwitch(
                                isArmed = state.brameNiaEnabled,
                                isLoading = state.isLoading,
                            ) {
                                // Loading is set synchronously before the launch, so the switch
                                // shows progress on the same frame as the tap; it is the requested
                                // switch value.
                                viewModel.uiState.update { it.withLoading(true) }
                                // The launch uses viewModelScope, so the call keeps running if
                                // this fragment's view is destroyed while the activity-scoped
                                // model lives on.
                                viewModel.viewModelScope.launch {
                                    viewModel.setBrameNia(it)
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
