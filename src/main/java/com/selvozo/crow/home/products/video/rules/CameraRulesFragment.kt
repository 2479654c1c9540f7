/*
 * Hosts the camera rules screen in Compose. At view creation it gives the view model the camera
 * from the navigation arguments and seeds its UI state, starts watching UI events for the view's
 * lifetime, and renders the screen inside the themed surface. The composable reads the view
 * model's state and sends link, scenario and rule actions back to the view model.
 */
package com.selvozo.crow.home.products.video.rules

import app.branding.Branding
import app.session.RealTranslationService
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera.HiltCameraRulesFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.compose.showSurface
import javax.inject.Inject
import kotlinx.coroutines.launch
import camera.rules.CameraRulesFragmentArgs
import camera.rules.CameraRulesScreen
import camera.rules.CameraRulesUiState
import camera.rules.CameraRulesViewModel
import camera.rules.ObserveUiEventsJob
import app.theme2.JupiterThemeWithDefaults

class CameraRulesFragment : HiltCameraRulesFragment() {

    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var branding: Branding

    internal val viewModel: CameraRulesViewModel by viewModels()
    private val navArgs: CameraRulesFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view, not the fragment, so a recreated view
        // gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Both values are set before setContent, so the first frame already shows the selected
        // camera.
        viewModel.videoRecording = navArgs.selectedCamera
        viewModel._uiState.value = CameraRulesUiState(data = navArgs.selectedCamera)

        // Runs in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed and launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveUiEventsJob(this@CameraRulesFragment))
        setContent {
            JupiterThemeWithDefaults(
                resourceProvider = translationService,
                branding = branding,
            ) {
                showSurface {
                    RulesContent(viewModel)
                }
            }
        }
    }

    /**
     * Shows the camera rules, starting from a loading state for the selected camera.
     */
    @Composable
    fun RulesContent(viewModel: CameraRulesViewModel, modifier: Modifier = Modifier) {

        // This loading value is shown only until the flow's first emission.
        val uiState by viewModel.uiState.collectAsState(

            CameraRulesUiState(data = navArgs.selectedCamera, isLoading = true)
        )

        // The handlers are passed as method references, so actions in the screen call straight
        // into the view model.
        return CameraRulesScreen(uiState,
            viewModel::onLinkClick,
            viewModel::onScenarioClicked,
            viewModel::onRuleSelected,
            modifier.fillMaxWidth()
        )
    }
}
