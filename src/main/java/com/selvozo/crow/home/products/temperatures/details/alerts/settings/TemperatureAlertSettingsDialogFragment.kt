/*
 * Shows a full-height alert settings dialog whose Compose TemperatureAlertScreen is fed by
 * navigation arguments and a fragment-scoped view model. Each onCreateView starts a
 * TemperatureAlertObserver for this fragment. It also registers a listener for
 * "NEW_SENSOR_SELECTED" results, which turns a sensor id into a device from the room temperatures
 * and writes it to the view model's mutableSelectedDevice, the state shared with the screen.
 * Whether to show the warning dialog is read from shared preferences when the screen composes.
 */
package com.selvozo.crow.home.products.temperatures.details.alerts.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.session.RealTranslationService
import app.temperaturealert.ui.BaseSettingsDialogFragment
import app.temperaturealert.ui.TemperatureAlertObserver
import app.temperaturealert.ui.TemperatureAlertScreen
import app.temperaturealert.ui.TemperatureAlertScreenData
import app.temperaturealert.ui.TemperatureAlertSettingsDialogFragmentArgs
import app.temperaturealert.ui.TemperatureAlertSettingsViewModel
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import app.ui3.FragmentUtils
import com.selvozo.models.lanredex.TemperatureDevice
import javax.inject.Inject
import kotlinx.coroutines.launch

class TemperatureAlertSettingsDialogFragment : BaseSettingsDialogFragment() {

    /**
     * Both are internal rather than private, so code elsewhere in the module can reach them. The
     * view model is scoped to this fragment and outlives configuration changes.
     */
    internal val navArgs: TemperatureAlertSettingsDialogFragmentArgs by navArgs()
    internal val viewModel: TemperatureAlertSettingsViewModel by viewModels()

    @Inject
    lateinit var translationService: RealTranslationService

    override fun getTheme(): Int {
        // Dialog style resource
        return 2132017983
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(FragmentUtils) { fillParentHeight() }

        // Uses the fragment's lifecycleScope, not the view's, so this coroutine runs until the
        // fragment is destroyed even if only its view is torn down.
        lifecycleScope.launch {
            TemperatureAlertObserver(this@TemperatureAlertSettingsDialogFragment).observe()
        }

        // Registering again under the same key replaces the previous listener, so repeated
        // onCreateView calls keep a single listener for this result.
        setFragmentResultListener("NEW_SENSOR_SELECTED") { _, bundle ->
            val sensorId = bundle.getString("NEW_SENSOR")
            // A missing id means "no sensor"; an unknown id yields null
            val selectedDevice = if (sensorId != null) {
                // find returns the first match, so with two components sharing deviceId "abc", a
                // result of "abc" selects the earlier one.
                navArgs.roomTemperatures.components.find { c -> c.deviceId == sensorId }
            } else {
                // A default-constructed device, not null, so "no sensor" stays distinct from an id
                // that matched nothing.
                TemperatureDevice()
            }
            // The selection reaches the screen only through this view model state.
            viewModel.mutableSelectedDevice.value = selectedDevice
        }

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    showSurface {
                        JupiterPage {
                            // The key defaults to false, so the warning shows until the preference
                            // is set. This is a plain preferences read, not Compose state, so a
                            // later change does not by itself recompose the screen.
                            val shouldShowWarningDialog =
                                !viewModel.repository.liveAppPreferences.sharedPreferences().getBoolean(
                                    "TEMPERATURE_ALERT_WARNING_SHOWN",
                                    false
                                )

                            TemperatureAlertScreen(
                                viewModel = viewModel,
                                screenData = TemperatureAlertScreenData(
                                    isHighTemperature = navArgs.isHighTemperature,
                                    roomTemperatures = navArgs.roomTemperatures,
                                    temperatureAlert = navArgs.temperatureAlert,
                                    shouldShowWarningDialog = shouldShowWarningDialog
                                ),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    }
}
