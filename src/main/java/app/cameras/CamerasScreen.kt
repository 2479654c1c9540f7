/*
 * Collects the view model's UI state (starting as Loading) and panel status (starting as null) and
 * passes both to Screen. The callbacks lead back to the view model: button clicks go through
 * ButtonClickReference, and the link posts a CallSupport event to the navigation state.
 */
package app.cameras

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.selvozo.models.PanelStatus

@Composable
fun CamerasScreen(viewModel: CamerasViewModel, modifier: Modifier) {
    val uiState by viewModel.uiState.collectAsState(CamerasState.Loading)
    val panelStatus: PanelStatus? by viewModel.panelStatusUseCase.collectAsState(null)
    // onRefreshScreen reloads the camera list; the link calls customer service.
    Screen(
        uiState = uiState,
        panelStatus = panelStatus,
        onButtonClick = ButtonClickReference(viewModel),
        onLinkClick = { viewModel.navigation.value = CamerasEvent.CallSupport(viewModel.login.customerServiceNumber) },
        onRefreshScreen = { viewModel.getCameras() },
        resetError = { viewModel.resetArmStatus() },
        modifier = modifier,
    )
}

/**
 * Builds a two-argument callback that ignores its panel id and code length and just calls
 * armPanel.
 */
private fun ArmPanel(viewModel: CamerasViewModel): ((String, Int) -> kotlin.Unit) {
    return object : Function2<String, Int, kotlin.Unit> {
        override fun invoke(panelId: String, codeLength: Int) {
            viewModel.armPanel()
        }
    }
}
