/*
 * Hosts the temperature details screen as a Compose view inside a fragment. Each view creation
 * starts collecting UI events, logs an open-room-detail action and registers a listener for the
 * alert result. That result refreshes the view model and sets a creation or deletion toast event.
 * The page passes the selected room from the navigation arguments, the view model, and whether the
 * login has temperature notifications to the shared content composable. It is wrapped in a theme
 * that uses the translation service.
 */
package com.selvozo.crow.home.products.temperatures.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dashboard.TrackingCallback
import app.flags.FeatureFlagsRepository
import preferences.DemoPreferences
import app.temperature.details.HiltTemperatureDetailsFragment
import app.temperature.details.TemperatureAlertUiEvents
import app.temperature.details.TemperatureDetailsFragmentArgs
import app.temperature.details.TemperatureDetailsViewModel
import app.temperature.details.collectUiEvents
import app.temperature.details.content
import app.theme2.JupiterThemeWithDefaults
import app.session.RealTranslationService
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import com.selvozo.flags.FeatureFlags
import com.selvozo.models.Login
import com.selvozo.trackingutils.TrackingAction
import javax.inject.Inject
import kotlinx.coroutines.launch

class TemperatureDetailsFragment : HiltTemperatureDetailsFragment() {
    /**
     * The injected fields are lateinit, so reading one before injection throws.
     */
    @Inject
    internal lateinit var login: Login

    @Inject
    internal lateinit var trackingUtil: TrackingCallback

    @Inject
    internal lateinit var translationService: RealTranslationService

    @Inject
    internal lateinit var demoPreferences: DemoPreferences

    @Inject
    internal lateinit var featureFlagsRepository: FeatureFlagsRepository

    /**
     * The view model is scoped to the fragment rather than its view, so it survives the view being
     * recreated.
     */
    internal val viewModel: TemperatureDetailsViewModel by viewModels()
    /**
     * The arguments are read lazily from the fragment's argument bundle on first access.
     */
    internal val navArgs: TemperatureDetailsFragmentArgs by navArgs()

    @Composable
    private fun Page() {
        val navArgs = navArgs
        val viewModel = viewModel
        if (!demoPreferences.isDemoMode() || featureFlagsRepository.isEnabled(FeatureFlags.TEMPERATURE_ALERTS_DEMO)) {
            // The result is not used here
        }

        // showTargetTemp is taken from the login on each composition, not from the view model.
        content(
            selectedRoom = navArgs.selectedRoom,
            viewModel = viewModel,
            showTargetTemp = login.hasTemperatureNotifications(),
            modifier = Modifier.fillMaxSize()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The collector runs in the view's lifecycleScope, so it ends with the view and a new one
        // starts on every onCreateView.
        viewLifecycleOwner.lifecycleScope.launch { collectUiEvents() }

        // This is logged on every onCreateView, so each recreated view logs it again.
        trackingUtil.onTrackingUpdate(TrackingAction.OpenRoomDetail)
        // Each view creation registers this listener under the same key, and a newer registration
        // for a key replaces the older one, so only one listener is active.
        setFragmentResultListener("TEMPERATURE_ALERT_SUCCESS") { _, bundle ->
            viewModel.apply {
                // getBoolean returns false when the key is absent, so a result without the flag
                // leads to the deletion toast.
                val isCreated = bundle.getBoolean("IS_TEMPERATURE_ALERT_CREATED")
                refresh()
                // refresh() runs before the event is set, and the new event sets only one of the
                // two toast flags.
                mutableUiEvents.value = if (isCreated) TemperatureAlertUiEvents(
                    shouldShowCreationToast = true,
                )
                else TemperatureAlertUiEvents(
                    shouldShowDeletionToast = true,
                )
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view detaches, so it lives as long as the event collector started
            // above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(
                    resourceProvider = translationService
                ) {
                    showSurface {
                        JupiterPage {
                            Page()
                        }
                    }
                }
            }
        }
    }
}
