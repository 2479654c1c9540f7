/*
 * Renders the camera screen with pull-to-refresh and error snackbars. Screen combines a snackbar
 * host, the pull-refresh state and a LaunchedEffect around CamerasComposables. CameraList groups
 * cameras by section and room and uses the panel's arm status to choose a notice or a description
 * text and to enable or disable capture buttons. CameraItem draws one camera card. Each capture
 * click leaves through onButtonClick with the camera and its resolved place label, built by
 * TakePictureAction.
 */
package app.cameras

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.lanredex.PlaceKeyResources
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.ActionButton
import app.ui.compose.BoxWithContent
import app.ui.compose.ErrorSnackbar
import app.ui.compose.ShowSingleMessage
import app.ui.compose.SnackbarHost
import app.ui.semantics.exposeTestTag
import com.selvozo.jupiter.component.InformationType
import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.LanreDexCameras
import com.selvozo.models.lanredex.PlaceKey

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen(
    uiState: CamerasState,
    panelStatus: PanelStatus?,
    onButtonClick: (LanreDexCamera, String) -> Unit,
    onLinkClick: () -> Unit,
    onRefreshScreen: () -> Unit,
    resetError: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The refresh indicator is shown only while uiState is CamerasState.Loading, and a pull
    // gesture calls onRefreshScreen.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState is CamerasState.Loading,
        onRefresh = onRefreshScreen
    )
    SnackbarHost(
        snackbarHostState,
        { data -> ErrorSnackbar(data) },
        modifier.exposeTestTag().testTag("Camera.Screen").pullRefresh(pullRefreshState, true)
    ) {
        val resources = AppTheme.resources
        // Keyed on uiState, so handleUiState runs again for each new, unequal state value. The
        // remembered coroutineScope is passed in, so any work launched on it is not cancelled when
        // this effect restarts.
        LaunchedEffect(uiState) {
            handleUiState(uiState, resources, resetError, coroutineScope, snackbarHostState)
        }
        BoxWithContent {
            CamerasComposables(uiState, pullRefreshState, onRefreshScreen, panelStatus, onButtonClick, onLinkClick)
        }
    }
}

@Composable
fun CameraItem(
    camera: LanreDexCamera,
    key: PlaceKey,
    showDescription: Boolean,
    index: Int,
    enabled: Boolean,
    onButtonClick: (LanreDexCamera, String) -> Unit,
    onTakePicture: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The first bottom padding spaces the cards apart, clip plus
    // background form the rounded card, and the last padding insets the content inside it.
    Row(
        modifier = modifier
            .padding(bottom = JupiterDimens.medium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
            .background(AppTheme.colors.background.secondary, RectangleShape)
            .padding(JupiterDimens.medium),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        val resources = AppTheme.resources
        Column {
            Text(
                text = AppTheme.stringResource(
                    PlaceKeyResources.getLabelRes(key = key)
                ),
                style = AppTheme.typography.heading5,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.testTag("Cameras.List.Item.Title")
            )
            // The description ends with the index, so the second camera in a room reads as the
            // description string followed by " 2".
            if (showDescription) {
                Text(
                    text = AppTheme.stringResource(R.string.jupiter_lanredex_cameras_description) + " $index",
                    color = AppTheme.colors.foreground.secondary,
                    style = AppTheme.typography.bodyNormal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.testTag("Cameras.List.Item.Description")
                )
            }
            // The action captures this camera and room key and resolves the label only when
            // clicked. At alpha 0.5 a disabled button looks dimmed as well as ignoring clicks.
            ActionButton(
                onClick = TakePictureAction(onButtonClick, camera, resources, key),
                modifier = Modifier.padding(
                    top = 40.dp,
                    bottom = 12.dp
                ).testTag("Cameras.List.Item.Take.Picture"),
                enabled = enabled,
                alpha = if (enabled) 1f else 0.5f
            ) {
                Text(text = AppTheme.stringResource(R.string.jupiter_lanredex_cameras_take_picture_button))
            }
        }
        // A card with an UNKNOWN key gets no icon, so it shows its text column only.
        if (key != PlaceKey.UNKNOWN) {
            Icon(
                painter = painterResource(id = PlaceKeyResources.getIconRes(key)),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(48.dp)
                    .testTag("Cameras.List.Item.Icon")
            )
        }
    }
}

@Composable
fun CameraList(
    cameras: LanreDexCameras,
    status: PanelStatus?,
    onButtonClick: (LanreDexCamera, String) -> Unit,
    onTakePicture: () -> Unit,
    modifier: Modifier = Modifier
) {
    // armStatus is null whenever no panel status is known, and the when below treats null like
    // Unknown.
    val armStatus = status?.status
    Column(
        modifier = modifier
    ) {
        // null, Unknown and ArmedPartial show an important-type notice, and Disarmed and
        // ArmedTotal show the secondary text. Any other status shows neither.
        when (armStatus) {
            null, ArmStatus.Unknown, ArmStatus.ArmedPartial -> {
                ShowSingleMessage(
                    singleMessage = AppTheme.stringResource(R.string.jupiter_lanredex_cameras_warning_armdelay_icon),
                    informationType = InformationType.IMPORTANT,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp)
                        .testTag("Cameras.PartialArm.Info")
                )
            }
            ArmStatus.Disarmed, ArmStatus.ArmedTotal -> {
                Text(
                    text = AppTheme.stringResource(R.string.jupiter_lanredex_cameras_error),
                    color = AppTheme.colors.foreground.secondary,
                    style = AppTheme.typography.bodyLarge,
                    modifier = Modifier.padding(vertical = 8.dp).testTag("Cameras.Description")
                )
            }
            else -> {}
        }

        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(AppTheme.colors.background.primary, RectangleShape)
        ) {
            // map serves only as iteration here, and its results are dropped. A section is skipped
            // entirely, header included, when none of its rooms has a component, so empty floors
            // leave no bare heading.
            cameras.sections.map { floorCamera ->
                if (floorCamera.rooms.any { it.components.isNotEmpty() }) {
                    // Show header
                    Text(
                        text = AppTheme.stringResource(PlaceKeyResources.getLabelRes(key = floorCamera.key)),
                        style = AppTheme.typography.heading5,
                        modifier = Modifier.padding(bottom = JupiterDimens.medium).testTag("Cameras.Floor.Header")
                    )
                    floorCamera.rooms.map { roomCamera ->
                        roomCamera.components.mapIndexed { index, component ->
                            CameraItem(
                                camera = component,
                                key = roomCamera.key,
                                showDescription = roomCamera.components.size > 1,
                                index = index + 1,
                                enabled = armStatus == ArmStatus.ArmedTotal || armStatus == ArmStatus.Disarmed,
                                onButtonClick = onButtonClick,
                                onTakePicture = onTakePicture
                            )
                        }
                    }
                }
            }
        }
    }
}
