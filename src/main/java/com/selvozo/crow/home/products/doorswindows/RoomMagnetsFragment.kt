/*
 * Shows the magnets of the room picked on the list screen. It reuses the view model instance
 * scoped to the home navigation graph, so the room chosen there is read here through
 * state.selectedRoom. onCreateView launches ObserveUiEventsCoroutine in the view lifecycle scope
 * and returns an empty ComposeView. onViewCreated fills it: stateFlow drives the screen, a
 * connection error shows a retry alert, and otherwise the details screen also collects statusFlow
 * for the panel. A device click passes the selected room and that device to openChimeSettings.
 */
package com.selvozo.crow.home.products.doorswindows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import alert.NoConnectionAlert
import app.dashboard.TrackingCallback
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.magnets.HiltRoomMagnetsBaseFragment
import app.magnets.MagnetsUiError
import app.magnets.MagnetsViewModel
import app.magnets.ObserveUiEventsCoroutine
import app.magnets.magnetsDetailsScreen
import app.session.RealTranslationService
import app.theme2.JupiterDimens
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.showSurface
import com.selvozo.crow.R
import com.selvozo.models.Login
import com.selvozo.models.Panel
import javax.inject.Inject
import kotlinx.coroutines.launch

class RoomMagnetsFragment : HiltRoomMagnetsBaseFragment() {

    // Scoped to the navigation graph, so the magnets screen shares the same instance.
    val viewModel: MagnetsViewModel by hiltNavGraphViewModels(R.id.home)

    @Inject lateinit var tracker: TrackingCallback

    /**
     * Used only for hasChimeSettings, which is evaluated again on each recomposition of the
     * details branch.
     */
    @Inject lateinit var login: Login
    @Inject lateinit var translationService: RealTranslationService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed and launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch { ObserveUiEventsCoroutine() }
        return ComposeView(requireContext()).apply {
            // Disposal is bound to the viewLifecycleOwner current at this call, so the composition
            // ends together with this view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            val state by (viewModel.stateFlow.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner))

            JupiterThemeWithDefaults(resourceProvider = translationService) {
                showSurface {
                    // Retry only asks for a reload; the alert stays until stateFlow emits a state
                    // whose error is no longer ConnectionProblem.
                    if (state.error is MagnetsUiError.ConnectionProblem) {
                        NoConnectionAlert.showNoConnection(
                            modifier = Modifier.padding(JupiterDimens.contentPadding),
                            titleRes = R.string.request_connection,
                            onRetry = {
                                viewModel.loadDoorsAndWindows()
                            }
                        )
                    } else {
                        // Starts as null, so the details screen gets panel = null until statusFlow
                        // first emits, and collection stops whenever this branch leaves the
                        // composition.
                        val panel: Panel? by viewModel.statusFlow.collectAsState(null)
                        // onItemClick reads state.selectedRoom when the click happens, so it uses
                        // the most recently collected room rather than the room present at first
                        // composition.
                        magnetsDetailsScreen(
                            uiState = state,
                            panel = panel,
                            customerServiceNumber = viewModel.customerServiceNumber,
                            showChimeSettings = login.hasChimeSettings(),
                            onErrorShown = { viewModel.onErrorShown() },
                            modifier = Modifier,
                            onItemClick = { device -> viewModel.openChimeSettings(state.selectedRoom, device) }
                        )
                    }
                }
            }
        }
    }

}
