package com.selvozo.crow.home.settings.appearance

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.crow.home.settings.appearance.AppearanceAction.ChangeAccent
import com.selvozo.crow.home.settings.appearance.AppearanceAction.ChangeAppearance
import com.selvozo.crow.home.settings.appearance.AppearanceState.Idle
import com.selvozo.crow.home.settings.appearance.AppearanceState.ThemeAccentData
import com.selvozo.trackingutils.TrackingEvent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import javax.inject.Inject
import settingsui.BaseComposeFragment
import app.settings.theme.ThemeAccentPicker
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import viewbinding.viewBinding

/**
 * A [BaseComposeFragment] that renders the "Appearance" settings page.
 *
 * This fragment hosts a Compose view inside the Fragment.
 */
@AndroidEntryPoint
class AppearanceSettingsFragment :
    BaseComposeFragment(R.layout.empty_compose_fragment) {

    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * Each selection is reported through this callback before the matching action is sent to the
     * ViewModel.
     */
    @Inject
    lateinit var trackingUtil: TrackingCallback

    // ViewBinding for accessing the Compose view.
    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    // ViewModel for managing the state and logic for the appearance settings.
    private val viewModel: AppearanceSettingsViewModel by viewModels()

    /**
     * Called after the view has been created. This is where the Compose UI is set up.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The compose view comes from the empty_compose_fragment layout passed to the
        // BaseComposeFragment constructor.
        binding.composeView.apply {
            // Ensure Compose views are disposed of properly when the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Set the Compose content.
            setContent {
                // Apply the application's theme.
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    // Provide a surface for the content.
                    showSurface {
                        // combine emits only after both the theme and accent flows have emitted,
                        // so until then state stays Idle and the page shows no picker.
                        JupiterPage {
                            // Collect the current state from the ViewModel.
                            val state by viewModel.state.collectAsStateWithLifecycle()

                            // Render the content based on the state.
                            if (state != Idle && state is ThemeAccentData) {
                                // state is a delegated property, so Kotlin cannot smart-cast it
                                // after the is check, and the explicit cast is needed.
                                val themeAccent = state as ThemeAccentData
                                // The picker does not change theme or accent itself; it shows a
                                // new choice only once state emits a new ThemeAccentData.
                                ThemeAccentPicker(
                                    selectedTheme = themeAccent.theme,
                                    selectedAccent = themeAccent.accent,
                                    onSelect = { themeOption ->
                                        // Track the theme selection.
                                        trackingUtil.onTrackingUpdate(TrackingEvent.ThemeSelected(themeOption.name))
                                        // Send the theme change action to the ViewModel.
                                        viewModel.actions(ChangeAppearance(themeOption))
                                    },
                                    onAccentSelect = { accentOption ->
                                        // Track the accent color selection.
                                        trackingUtil.onTrackingUpdate(TrackingEvent.AccentSelected(accentOption.name))
                                        // Send the accent change action to the ViewModel.
                                        viewModel.actions(ChangeAccent(accentOption))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
