/*
 * Hosts the video screen. It asks the view model to load when the fragment is created, and reloads
 * when a fragment result asks for it. The returned Compose view renders the view model's state and
 * sends taps back to the view model. A coroutine scoped to the view reads the view model's event
 * channel while the fragment is at least STARTED. It turns each event into a terms dialog, an
 * overlay dialog, a branded login or navigation to camera rules. When the view is destroyed, an
 * event goes through the session manager before teardown.
 */
package com.selvozo.crow.home.products.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.branding.Branding
import com.selvozo.crow.dialog.terms.listenForTerms
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import com.selvozo.trackingutils.CameraRuleEvent
import common.BaseFragment
import app.video.screens.NavigateToCameraRulesArgs
import app.video.screens.NavigateToDalsaTroArgs
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import dalsatro.launchDalsaTroDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.theme2.JupiterThemeWithDefaults as JupiterTheme
import app.dashboard.TrackingCallback
import app.session.RealTranslationService

class VideoFragment : BaseFragment() {

    private val viewModel: VideoViewModel by viewModels()

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var branding: Branding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in the view model's scope, so fragment lifecycle cancellation does not stop
        // the load. It runs again on every fragment creation, including recreation.
        viewModel.viewModelScope.launch { viewModel.onActivityOrFragmentCreated() }
        setFragmentResultListener("UPDATE_VIDEO_RECORDING") { _, bundle ->
            if (bundle.getBoolean("SHOULD_UPDATE_VIDEO", false)) {
                viewModel.viewModelScope.launch { viewModel.updateVideoRecordings() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The job is scoped to the view lifecycle, so it ends with the view. flowWithLifecycle
        // also stops collecting while the fragment is below STARTED and restarts when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.receiveAsFlow().flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { event ->
                when (event) {
                    is UiEvent.LaunchVideoDialog -> {
                        // The dialog's answer goes back to the view model through
                        // manageTermsResult.
                        listenForTerms(
                            ActionOnlyNavDirections(2131297105),
                            viewModel::manageTermsResult
                        )
                    }
                    is UiEvent.LaunchVideoOverlay -> {
                        // The overlay always opens with the video app flow and an Unknown starting
                        // value. Its result is handled by manageDalsaTroResult.
                        launchDalsaTroDialog(
                            NavigateToDalsaTroArgs(DalsaTroFlow.VideoAppFlow, DalsaTro.Unknown),
                            viewModel::manageDalsaTroResult
                        )
                    }
                    is UiEvent.OpenVideo -> {
                        trackingUtil.onTrackingUpdate(CameraRuleEvent.VideoAppOpen)
                        // Skipped when the fragment has no attached activity.
                        activity?.let { branding.login(it, event.userName) }
                    }
                    is UiEvent.OnCameraClick -> {
                        trackingUtil.onTrackingUpdate(CameraRuleEvent.CameraRulesOpen)
                        // The tapped recording is passed as the navigation argument.
                        findNavController().navigate(NavigateToCameraRulesArgs(event.selectedCamera))
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not the
            // fragment's, so it ends along with the event collector above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterTheme(translationService, branding) {
                    showSurface {
                        JupiterPage { VideoScreen(viewModel) }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The event is reported before super, while the view still exists.
        viewModel.sessionManager.trackEvent()
        super.onDestroyView()
    }

    @Composable
    fun VideoScreen(viewModel: VideoViewModel, modifier: Modifier = Modifier) {
        // Loading is shown until the view model's state flow emits its first value.
        val state by viewModel.state.collectAsState(UiState.Loading)
        VideoScreen(
            onVideoAppClick = viewModel::startVideoFlow,
            modifier = modifier.fillMaxWidth(),
            state = state,
            onCameraClick = viewModel::handleCameraTapClickEvent
        )
    }
}
