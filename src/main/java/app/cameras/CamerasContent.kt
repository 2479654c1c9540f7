package app.cameras

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.resources.ResourceProvider
import app.theme2.AppTheme
import com.selvozo.models.PanelStatus
import com.selvozo.models.lanredex.LanreDexCamera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The camera screen's content for each state: the cameras by floor and room once loaded; a full
 * screen error with retry and the customer service link; the pull-to-refresh indicator on top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CamerasComposables(
    uiState: CamerasState,
    pullRefreshState: PullRefreshState,
    onRefreshScreen: () -> Unit,
    panelStatus: PanelStatus?,
    onButtonClick: (LanreDexCamera, String) -> Unit,
    onLinkClick: () -> Unit,
) {
    Box(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            when (uiState) {
                is CamerasState.Success -> CameraList(uiState.data, panelStatus, onButtonClick, onTakePicture = {})
                is CamerasState.Error -> if (uiState.fullScreen) {
                    Text(
                        AppTheme.stringResource(R.string.camera_unable_to_retrieve_cameras),
                        Modifier.padding(vertical = 16.dp).testTag("Camera.Error"),
                        style = AppTheme.typography.bodyLarge,
                    )
                    TextButton(onClick = onRefreshScreen) { Text(AppTheme.stringResource(R.string.common_retry)) }
                    TextButton(onClick = onLinkClick) { Text(AppTheme.stringResource(R.string.callSector)) }
                }
                CamerasState.Loading -> Unit
            }
        }
        PullRefreshIndicator(uiState is CamerasState.Loading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Shows what a state has to tell once: an arming error (not full screen) or the offline notice
 * over cached cameras, then hands the state back through [resetError].
 */
fun handleUiState(
    uiState: CamerasState,
    resources: ResourceProvider,
    resetError: () -> Unit,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    val message = when {
        uiState is CamerasState.Error && !uiState.fullScreen -> resources.getString(R.string.error_something_went_wrong)
        uiState is CamerasState.Success && uiState.showInternetToast -> resources.getString(R.string.no_internet_message)
        else -> return
    }
    resetError()
    coroutineScope.launch { snackbarHostState.showSnackbar(message) }
}

/** Back from a shown arming error or offline notice: the cached cameras, or a reload. */
fun CamerasViewModel.resetArmStatus() {
    val data = cameras
    when (val current = state.value) {
        is CamerasState.Success -> state.value = current.copy(showInternetToast = false)
        is CamerasState.Error -> if (!current.fullScreen) {
            if (data != null) state.value = CamerasState.Success(data, false) else getCameras()
        }
        CamerasState.Loading -> Unit
    }
}
