/*
 * Hosts the cameras screen in Compose and reacts to the outcome of the arm dialog. The same view
 * model backs CamerasScreen and the result listener. That listener clears the view model's
 * navigation, then either reloads the camera list or puts the screen into an error state. The open
 * event is tracked once per fragment instance in onCreate, while the leave event is tracked each
 * time the view is destroyed.
 */
package com.selvozo.crow.home.products.cameras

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
import androidx.lifecycle.viewModelScope
import app.cameras.CamerasEvent as CamerasNavigation
import app.cameras.CamerasScreen
import app.cameras.CamerasState
import app.cameras.CamerasViewModel
import app.cameras.observeUiEvents
import cameras.PermanentUserListState
import com.selvozo.models.error.ApiError
import app.ui.compose.showSurface
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.TrackingCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.connectivity.ConnectivityChecker
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults

@AndroidEntryPoint
class CamerasFragment : PermanentUserListState() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var eventTracker: ConnectivityChecker

    @Inject
    lateinit var networkMonitor: TrackingCallback

    internal val viewModel: CamerasViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate, a view rebuilt from the back stack does not track a
        // second open, even though onDestroyView tracks a leave every time.
        viewModel.trackOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the view's lifecycle, so collection ends with the view and a recreated view
        // starts a single new one.
        viewLifecycleOwner.lifecycleScope.launch { observeUiEvents() }

        // The listener is tied to the fragment's lifecycle rather than the view's. Registering
        // again on a recreated view replaces the earlier listener for the same key. A bundle
        // without KEY_CANCELLED reads as false.
        setFragmentResultListener(CamerasArmDialogFragment.KEY_RESULT) { _, bundle ->
            val cancelled = bundle.getBoolean(CamerasArmDialogFragment.KEY_CANCELLED)
            // Navigation is reset before the state changes. For example, cancelled = true calls
            // getCameras() to reload the list, while cancelled = false sets
            // Error(ApiError.Unknown(), false) instead.
            viewModel.navigation.value = CamerasNavigation.None
            if (cancelled) viewModel.getCameras() else
                viewModel.state.value = CamerasState.Error(ApiError.Unknown(), false)
        }

        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        composeView.setContent {
            JupiterThemeWithDefaults(resourceProvider = translationService) {
                showSurface {
                    CamerasScreen(viewModel, Modifier.fillMaxWidth())
                }
            }
        }

        return composeView
    }

    override fun onDestroyView() {
        // The leave event is tracked before the view is torn down.
        viewModel.tracker.trackEvent()
        super.onDestroyView()
    }
}
