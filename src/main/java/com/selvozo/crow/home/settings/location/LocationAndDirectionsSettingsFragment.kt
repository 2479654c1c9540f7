/*
 * Shows a Compose screen for editing directions, built around a view model that receives the SMS
 * code from the navigation arguments. The view model is created lazily through the injected
 * factory. Its state flow feeds two consumers: a LiveData observer that switches the activity
 * menu's save item on or off, and the Compose content that shows directions, loading, error and a
 * joined validation message. User input goes back to the view model as LocationAction values, and
 * saving can be started from the menu or from the content's submit callback.
 */
package com.selvozo.crow.home.settings.location

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.hilt.location.LocationAndDirectionsSettingsFragmentArgs
import app.hilt.location.LocationSettingsFragmentBase
import app.hilt.ActionMenuProvider
import app.theme2.AppTheme
import app.ui.compose.showSurface
import app.session.RealTranslationService
import validation.ValidationError
import viewbinding.viewBinding

@AndroidEntryPoint
class LocationAndDirectionsSettingsFragment : LocationSettingsFragmentBase(R.layout.empty_compose_fragment) {

    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    private val navArgs by navArgs<LocationAndDirectionsSettingsFragmentArgs>()

    /**
     * This lambda reads the lateinit injected factory on first access, which happens in
     * onViewCreated, after Hilt has injected the fragment in onAttach.
     */
    private val viewModel by viewModels<LocationAndDirectionsSettingsViewModel> {
        SettingsViewModelFactory(locationAndDirectionsViewModelFactory, navArgs.smsCode)
    }

    @Inject lateinit var locationAndDirectionsViewModelFactory: LocationAndDirectionsSettingsViewModel.ViewModelFactory
    @Inject lateinit var translationService: RealTranslationService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val menuProvider = ActionMenuProvider {
            lifecycleScope.launch { viewModel.onAction(LocationAction.SaveAction) }
        }
        // Because it is tied to viewLifecycleOwner at RESUMED, the menu item shows only while the
        // view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewModel.state
            .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { state ->
                val enabled = state.saveState != LocationState.Idle && state.hasChanged && state.validation == null
                menuProvider.enabled = enabled
                // menuItem may be null; then only the provider's flag changes.
                menuProvider.menuItem?.isEnabled = enabled
            }

        // The composition is disposed when the fragment view's lifecycle is destroyed, not when
        // the view is detached from the window.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            JupiterThemeWithDefaults(resourceProvider = translationService) {
                showSurface {
                    // All three flows are collected against the view lifecycle, so collection
                    // pauses while the view is below STARTED.
                    val state by viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner)
                    val loadingState by viewModel.loadingState.collectAsStateWithLifecycle(viewLifecycleOwner)
                    val errorState by viewModel.errorState.collectAsStateWithLifecycle(viewLifecycleOwner)

                    val directions = state.directions
                    // A null validation means there are no errors, and errorMessage is then null
                    // too. A list holding Missing and Unlabeled gives only the Missing text, with
                    // no comma.
                    val validation = state.validation
                    // Errors without a label are left out of the joined message
                    val errorMessage = validation?.map { error ->
                        when (error) {
                            ValidationError.Missing -> AppTheme.stringResource(2131953087)
                            is ValidationError.Invalid -> AppTheme.stringResource(2131952550)
                            ValidationError.Unlabeled -> null
                        }
                    }?.filterNotNull()?.joinToString(", ")

                    SmsCodeErrorContent(
                        directions = directions,
                        errorMessage = errorMessage,
                        loading = loadingState,
                        error = errorState,
                        state = state,
                        onResend = { viewModel.onAction(LocationAction.MessageHandledAction) },
                        onCodeEntered = {
                            // Input longer than 251 characters is ignored
                            if (it.length <= 251) {
                                // A string of exactly 251 characters is still sent, while one of
                                // 252 is dropped and no action is sent.
                                viewModel.onAction(LocationAction.SetDirectionsAction(it))
                            }
                        },
                        onSubmit = { viewModel.onAction(LocationAction.SaveAction) }
                    )
                }
            }
        }
    }
}
