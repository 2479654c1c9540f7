/*
 * Shows a full-height dialog whose Compose content is a DetailsScreen built only from the
 * navigation arguments: the room temperatures, the temperature alert and the selected sensor. The
 * back action closes the dialog. Picking a sensor launches a coroutine that hands the new device
 * to goBackToAlertSettingsCoroutine. The theme gets its resources from the injected translation
 * service.
 */
package com.selvozo.crow.home.products.temperatures.details.alerts.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.session.RealTranslationService
import app.temperaturealert.ui.DetailsScreen
import app.temperaturealert.ui.BaseDialogFragment
import app.temperaturealert.ui.goBackToAlertSettingsCoroutine
import app.temperaturealert.ui.TemperatureAlertLocationDialogFragmentArgs
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import app.ui3.FragmentUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class TemperatureAlertLocationDialogFragment : BaseDialogFragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, which here happens during
     * composition, so the arguments must be set before the content composes.
     */
    private val navArgs: TemperatureAlertLocationDialogFragmentArgs by navArgs()

    /**
     * Must be injected before onCreateView runs, because the composed theme reads it and a
     * lateinit field throws if read while unset.
     */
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

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                JupiterThemeWithDefaults(resourceProvider = translationService) {
                    showSurface {
                        JupiterPage {
                            DetailsScreen(
                                temperatures = navArgs.roomTemperatures,
                                alert = navArgs.temperatureAlert,
                                device = navArgs.selectedSensor,
                                onBackClick = {
                                    dismiss()
                                },
                                onSensorSelect = { newDevice ->
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        // This is a suspend call, so it cannot run straight from
                                        // the click lambda; the view lifecycle scope cancels it if
                                        // the dialog's view is destroyed before it finishes.
                                        goBackToAlertSettingsCoroutine(newDevice)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
