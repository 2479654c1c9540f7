/*
 * Hosts the property rename screen. A view model seeded with the name from the navigation
 * arguments holds the state, a menu action sends Save, and a Compose view draws the name,
 * validation text, brand name and save state. The same state flow is read twice: as LiveData to
 * enable or disable the menu item, and in Compose to draw the screen. Edits and dismissal go back
 * to the view model as Name and CancelAction actions.
 */
package com.selvozo.crow.home.settings.property

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.branding.Branding
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import app.settings.panel.HiltPropertyNameSettingsFragment
import settings.PropertyNameArgs
import app.hilt.ActionMenuProvider
import app.session.RealTranslationService
import app.ui.compose.showSurface
import validation.NameError
import viewbinding.viewBinding

@AndroidEntryPoint
internal class PropertyNameSettingsFragment :
    HiltPropertyNameSettingsFragment(R.layout.empty_compose_fragment) {
    private val navArgs by navArgs<PropertyNameArgs>()
    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    @Inject
    lateinit var permanentUserAddViewModelFactory: PropertyNameSettingsViewModel.PropertyNameViewModelCreator
    /**
     * The custom factory passes the starting name from navArgs into the view model; both are
     * resolved lazily the first time viewModel is used.
     */
    val viewModel by viewModels<PropertyNameSettingsViewModel> {
        PropertyNameViewModelProviderFactory(
            permanentUserAddViewModelFactory, navArgs.name
        )
    }

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var branding: Branding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Tapping the menu action sends Save no matter what the current state is; the enabled
            // flag set below is what stops taps that should not count.
            val menuProvider = ActionMenuProvider {
                viewModel.actionHandler(PropertyAction.Save)
            }
            // Tying the provider to viewLifecycleOwner with RESUMED shows the menu only while the
            // view is resumed and removes it when the view is destroyed.
            requireActivity().addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )
            viewModel.state
                .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner) { state ->
                    menuProvider.enabled =
                        state.saveState != PropertyResult.LoadingResult && state.hasChanged && state.validation == null
                    // If no menu item is held yet, the safe call skips this and only the stored
                    // flag changes.
                    menuProvider.menuItem?.isEnabled = menuProvider.enabled
                }

            composeView.apply {
                // Dispose of the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val translationService1 = translationService
                    val collectedBranding = branding
                    JupiterThemeWithDefaults(resourceProvider = translationService1, branding = collectedBranding) {
                        showSurface {
                            // Collecting with viewLifecycleOwner stops updates while the view
                            // lifecycle is below STARTED.
                            val state by viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner)
                            // Each validation error becomes one message, joined with ", "; for
                            // example Empty plus Invalid gives two messages in one line, and null
                            // validation gives null, so no message is shown.
                            val error: String? = state.validation
                                ?.map { nameError ->
                                    when (nameError) {
                                        is NameError.Empty -> {
                                            translationService.resolveString(R.string.input_should_not_be_empty)
                                        }

                                        is NameError.Invalid -> translationService.formatResource(
                                            nameError.text,
                                            id = R.string.settings_name_invalid
                                        )
                                    }
                                }
                                ?.joinToString(separator = ", ")
                            // Positional arguments: name, validation text as the message, brand
                            // name, save state, and the cancel callback; the trailing lambda sends
                            // each edited name as a Name action.
                            propertyNameScreen(
                                state.name,
                                error,
                                branding.getBrandName(),
                                state.saveState,
                                { viewModel.actionHandler(PropertyAction.CancelAction) },
                            ) { viewModel.actionHandler(PropertyAction.Name(it)) }
                        }
                    }
                }
            }
        }
    }

}
