/*
 * Shows the temperature settings screen in Compose and lets the user reorder floors or rooms. A
 * click opens the ordering destination with the incoming data and a room/floor flag. The ordering
 * screen answers with a fragment result carrying a mode integer. That mode is written into the
 * product settings, saved, and pushed into the view model's state flows.
 */
package com.selvozo.crow.home.products.temperatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selvozo.crow.R
import com.selvozo.models.product.ProductType
import com.selvozo.trackingutils.TrackingAction
import lanredex.LanreDexBaseFragment
import app.lanredex.temperature.TemperatureSettingsFragmentArgs
import javax.inject.Inject
import app.live.viewmodel.LiveAppViewModel
import app.live.viewmodel.LiveAppViewModelFactory
import app.live.viewmodel.PanelIndexSettingsUpdate
import app.live.viewmodel.ProductViewModelProviderFactory
import lanredex.temperature.TemperatureOrderingRepository
import preferences.LiveAppPreferences
import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import app.session.RealTranslationService

class TemperatureSettingsFragment : LanreDexBaseFragment() {
    /**
     * Scoped to this fragment and built by a factory for ProductType.Temperature. It is lazy, so
     * the injected factory is read only on first access, after injection.
     */
    val viewModel: LiveAppViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ProductViewModelProviderFactory(
                liveAppSettingsViewModelFactory,
                ProductType.Temperature
            )
        }
    )

    @Inject
    lateinit var analyticsTracker: LiveAppPreferences

    @Inject
    lateinit var liveAppSettingsViewModelFactory: LiveAppViewModelFactory

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var appSettingsDependencies: TemperatureOrderingRepository

    @Inject
    lateinit var translationService: RealTranslationService

    val navArgs: TemperatureSettingsFragmentArgs by navArgs()

    /** Opens the ordering sheet over the floors. */
    fun onFloorsClicked() = openOrdering(orderByRoom = false)

    /** Opens the ordering sheet over the rooms. */
    fun onRoomsClicked() = openOrdering(orderByRoom = true)

    /**
     * Forwards navArgs.data unchanged, with orderByRoom true for rooms and false for floors.
     */
    private fun openOrdering(orderByRoom: Boolean) = findNavController().navigate(
        R.id.action_temperature_settings_to_temperature_ordering,
        bundleOf("data" to navArgs.data, "orderByRoom" to orderByRoom)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Registered each time the view is created; a new registration replaces any earlier
        // listener for the same key.
        setFragmentResultListener(
            "TEMPERATURE_ORDERING_CALLBACK"
        ) { _, bundle ->
            val mode = bundle.getInt("TEMPERATURE_ORDERING_MODE")
            // Store the chosen ordering mode in the product settings and publish them
            val preferences = viewModel.liveAppPrefs
            // PanelIndexSettingsUpdate(mode) is invoked as a function on this product type's
            // current settings, producing the updated settings.
            val settings = PanelIndexSettingsUpdate(mode)(preferences.settingsFor(viewModel.productType))
            preferences.saveSettings(settings)
            // Emits the same settings object that was just saved.
            viewModel.productStateFlow.value = settings
            // Reloads the panel state through loadTemperatureOrdering once the new mode is stored.
            viewModel.panelStateFlow.value =
                viewModel.tracking.loadTemperatureOrdering()
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reports the OpenSettings action each time the view is created.
        trackingUtil.onTrackingUpdate(TrackingAction.OpenSettings)
        (view as ComposeView).setContent {
            // The injected translation service serves as the theme's resource provider.
            JupiterThemeWithDefaults(
                resourceProvider = translationService,
                content = temperatureThemeContent(this@TemperatureSettingsFragment)
            )
        }
    }
}
