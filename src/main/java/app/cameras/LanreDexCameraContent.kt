/*
 * Draws the cameras screen from a CamerasState: the header always shows, and below it comes a
 * full-screen error alert, the camera list, or nothing. A progress overlay sits above it all while
 * the state is Loading. The callbacks are not handled here. onRetry goes to the alerts,
 * onCameraAction and onCameraSelected go to CameraList, and shape goes only to the overlay.
 */
package app.cameras

import progress.ExpandState
import progress.ProgressOverlay
import app.ui.compose.HeaderComposables
import alert.AlertBannerComposables
import alert.NoConnectionAlert
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.jupiter.component.alert.AlertIcons
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCamera

@Composable
fun LanreDexCameraContent(
    state: CamerasState,
    shape: ExpandState,
    onRetry: () -> Unit,
    panelStatus: PanelStatus,
    onCameraAction: (LanreDexCamera, String) -> Unit,
    onCameraSelected: () -> Unit
) {
    // The Box stacks its children, and the overlay is declared after the Column, so it draws on
    // top of the header and content instead of pushing them down.
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.background, RectangleShape)
                .windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header sits outside the state switch, so it stays visible in every state,
            // including loading and errors.
            HeaderComposables.showHeader(
                headerText = stringResource(id = R.string.house_check),
                modifier = Modifier
                    .testTag("Camera.Screen.Header")
                    .padding(bottom = 8.dp)
            )

            // Loading and any other unmatched state fall to the else branch, so only the header
            // shows under the overlay. An Error with fullScreen false also shows just the header.
            when (state) {
                is CamerasState.Error -> {
                    // Only full-screen errors replace the content with an alert
                    if (state.fullScreen) {
                        // A connection problem gets its own alert. SystemNotResponding and every
                        // other error share the same banner layout and retry button, and differ
                        // only in the title and message strings.
                        when (state.apiError) {
                            is ApiError.ConnectionProblem -> {
                                // The lambda only forwards to onRetry, so tapping retry behaves
                                // the same as in the banner branches.
                                NoConnectionAlert.showNoConnection {
                                    onRetry()
                                }
                            }
                            is ApiError.SystemNotResponding -> AlertBannerComposables.AlertBanner(
                                iconConfig = AlertIcons.INFO,
                                titleText = stringResource(id = R.string.error_generic_title),
                                message = stringResource(id = R.string.error_system_not_responding),
                                primaryButtonText = stringResource(id = R.string.common_retry),
                                onPrimaryButtonClick = onRetry
                            )
                            else -> AlertBannerComposables.AlertBanner(
                                iconConfig = AlertIcons.INFO,
                                titleText = stringResource(id = R.string.common_not_available),
                                message = stringResource(id = R.string.camera_unable_to_retrieve_cameras),
                                primaryButtonText = stringResource(id = R.string.common_retry),
                                onPrimaryButtonClick = onRetry
                            )
                        }
                    }
                }
                is CamerasState.Success -> {
                    // The list receives state.data, and the caller's panelStatus and camera
                    // callbacks, without any change here.
                    CameraList(
                        cameras = state.data,
                        panelStatus = panelStatus,
                        onCameraAction = onCameraAction,
                        onCameraSelected = onCameraSelected
                    )
                }
                else -> Unit
            }
        }

        // The overlay shows only when the state is Loading. For Success and Error, showLoading is
        // false, so the content stays uncovered.
        ProgressOverlay(showLoading = state is CamerasState.Loading, shape = shape, modifier = Modifier.align(Alignment.TopCenter))
    }
}
