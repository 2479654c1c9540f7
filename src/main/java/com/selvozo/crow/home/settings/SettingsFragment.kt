/*
 * Renders the settings screen with Compose inside a fragment and turns the option a user picks
 * into navigation. onViewCreated collects settingsState from the activity-shared view model into
 * SettingsScreen and passes handleNavigation as onNavigate. handleNavigation maps each option to a
 * destination and tracks WiFi and Appearance first. onCreate reports that the screen was opened.
 */
package com.selvozo.crow.home.settings

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.hilt.HiltSettingsFragment
import app.hilt.SettingsScreen
import app.hilt.SettingsViewModel
import app.session.RealTranslationService
import app.dashboard.TrackingCallback
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import viewbinding.viewBinding
import app.ui3.navigateToId
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.settings.model.SettingsModel
import com.selvozo.trackingutils.TrackingEvent
import com.selvozo.trackingutils.WifiSettingsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("LongMethod")
class SettingsFragment : HiltSettingsFragment(R.layout.empty_compose_fragment) {

    private val binding: EmptyComposeFragmentBinding by viewBinding(EmptyComposeFragmentBinding::bind)

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * The view model is scoped to the host activity, so this instance and its settingsState
     * outlive the fragment and are shared with the activity's other fragments.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in the view model's scope, not the fragment's, so the call is not cancelled
        // when the fragment goes away. It runs on every onCreate, including recreation.
        viewModel.viewModelScope.launch { viewModel.trackOpen() }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // is built again the next time onViewCreated runs.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    showSurface {
                        JupiterPage(modifier = Modifier.testTag("Settings.Screen")) {
                            // The screen shows this initial model, with empty text and every flag
                            // false, until settingsState emits its first value.
                            val settings =
                                viewModel.settingsState.collectAsState(
                                    initial = SettingsModel(
                                        "",
                                        false,
                                        "",
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false
                                    )
                                )
                            SettingsScreen(settings.value, onNavigate = ::handleNavigation)
                        }
                    }
                }
            }
        }
    }

    /**
     * The when covers all four SettingsOptions, so adding an option needs a new branch here.
     * Property and Notifications navigate without any tracking.
     */
    private fun handleNavigation(route: SettingsOptions) {
        when (route) {
            SettingsOptions.Property -> {
                navigateToId(R.id.propertySettingsFragment, findNavController())
            }
            SettingsOptions.Notifications -> {
                navigateToId(R.id.crowNotificationFragment, findNavController())
            }
            SettingsOptions.WiFi -> {
                // The click is tracked through the view model's analytics rather than
                // trackingUtil, before the listener is set, so the event is recorded even if no
                // code is ever confirmed.
                viewModel.analytics.track(WifiSettingsEvent.ClickedToOpen)
                // The WiFi settings are only opened after the SMS code has been confirmed
                setResultListener({ findNavController().navigate(R.id.wifiSettingsFragment) })
            }
            SettingsOptions.Appearance -> {
                // Appearance is the only option reported through the injected trackingUtil, and
                // the event is sent before navigating.
                trackingUtil.onTrackingUpdate(TrackingEvent.AppearanceOpen)

                navigateToId(R.id.appearanceFragment, findNavController())
            }
        }
    }
}
