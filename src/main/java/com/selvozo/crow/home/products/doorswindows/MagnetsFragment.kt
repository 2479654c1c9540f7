/*
 * Shows the doors-and-windows list as a Compose screen inside a fragment. onCreateView returns a
 * bare ComposeView. onViewCreated starts a load on the graph-scoped MagnetsViewModel and sets the
 * content, which collects stateFlow against the view lifecycle. A connection error replaces the
 * list with a top bar that retries the load. Otherwise the list screen gets the state, and picking
 * a room stores it in the view model before navigating, so another screen scoped to the same graph
 * can read it.
 */
package com.selvozo.crow.home.products.doorswindows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.dashboard.TrackingCallback
import app.display.DisplayMetrics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.magnets.HiltBaseFragment
import app.magnets.MagnetsScreen
import app.magnets.MagnetsTopBar
import app.magnets.MagnetsUiError
import app.magnets.MagnetsViewModel
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.showSurface
import com.selvozo.crow.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class MagnetsFragment : HiltBaseFragment() {
    // Scoped to the navigation graph, so the room screen shares the same instance.
    val viewModel: MagnetsViewModel by hiltNavGraphViewModels(R.id.home)

    @Inject lateinit var translationService: RealTranslationService
    @Inject lateinit var displayMetrics: DisplayMetrics

    @Inject lateinit var tracker: TrackingCallback

    /**
     * trackOpen is tied to the fragment instance rather than its view, so a view recreated after a
     * back-stack return does not call it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the ComposeView returned here is the root view that
        // onViewCreated later casts and fills.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The composition follows the view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * Runs on every view destruction, including when the fragment moves to the back stack, so it
     * can fire more often than trackOpen in onCreate.
     */
    override fun onDestroyView() {
        viewModel.eventTracker.trackEvent()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on each view creation, so coming back to this screen reloads the list.
        viewModel.loadDoorsAndWindows()

        (view as ComposeView).setContent {

            val state by (viewModel.stateFlow.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner))

            JupiterThemeWithDefaults(
                resourceProvider = translationService,
                displayMetrics = displayMetrics
            ) {
                showSurface {
                    // Only ConnectionProblem takes over the whole surface; any other error stays
                    // in the state handed to MagnetsScreen.
                    if (state.error is MagnetsUiError.ConnectionProblem) {
                        MagnetsTopBar(theme = this@JupiterThemeWithDefaults) { viewModel.loadDoorsAndWindows() }
                    } else {
                        // In onRoomAction, setSelectedRoom runs before navigate so the room is
                        // already stored in the shared view model when the next destination is
                        // created.
                        MagnetsScreen(
                            uiState = state,
                            onSelectDevice = { viewModel.loadDoorsAndWindows() },
                            onDoorAction = { viewModel.onErrorShown() },
                            onRoomAction = {
                                viewModel.setSelectedRoom(it)
                                findNavController().navigate(R.id.magnetsDetailsFragment)
                            }
                        )
                    }
                }
            }
        }
    }
}
