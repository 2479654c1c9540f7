/*
 * Draws the video screen from a UiState the caller passes in. The screen shows a header with a
 * loading badge, branded intro text, the video-app card and a description, and on Success it adds
 * a tappable camera list. On Error, the message for the API error shows in a snackbar. Apart from
 * the snackbar host and a coroutine scope, the screen keeps no state of its own, and clicks go
 * back through the two callbacks.
 */
package com.selvozo.crow.home.products.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.models.videorecording.VideoRecordingResponse
import app.ui.compose.JupiterBadgeBox
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import app.ui.compose.ListItemBase
import app.ui.compose.showHeader as JupiterHeader
import app.video.screens.ScreenLambda
import components.SnackbarScaffold as JupiterScaffold
import app.ui3.apiErrorMessageId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterTheme
import app.theme2.ContentSlot

/**
 * Hands the modifier and click callback unchanged to the card built by ScreenLambda.
 */
@Composable
fun VideoAppButtons(
    modifier: Modifier = Modifier,
    onVideoAppClick: () -> Unit,
) {
    // In the caller's theme: the card reads the brand name from the branding the screen was given
    // (a theme of its own would give the stub, which throws).
    ContentSlot {
        // The value ScreenLambda returns is invoked with the ContentSlot receiver, so the card is
        // drawn inside this slot.
        ScreenLambda(modifier, onVideoAppClick)(this)
    }
}

/**
 * state defaults to Loading, so a caller that gives no state gets the header badge and no camera
 * list.
 */
@Composable
fun VideoScreen(
    onVideoAppClick: () -> Unit,
    modifier: Modifier,
    state: UiState = UiState.Loading,
    onCameraClick: (VideoRecordingResponse) -> Unit,
) {
    // Remembered so the same host outlives recomposition; a fresh host on each pass would lose a
    // snackbar that is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composition, so coroutines launched in it are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    JupiterScaffold(
        snackbarHostState = snackbarHostState,
        modifier = modifier.testTag("Video.Screen"),
    ) {
        // Read during composition so the effect's coroutine below can use it.
        val resources = AppTheme.resources

        // Shows the error message of a failed load in the snackbar
        LaunchedEffect(state) {
            // The effect restarts only when state changes, so each new Error value shows its
            // message once, and recomposing with an equal state does not repeat it.
            if (state is UiState.Error) {
                val message = resources.getString(apiErrorMessageId(state.apiError))
                // Launched in the screen scope rather than the effect's, so a later state change
                // that cancels the effect does not cut the snackbar short.
                scope.launch {
                    // Suspends until the snackbar is dismissed or its short duration ends; calls
                    // made meanwhile wait their turn.
                    snackbarHostState.showSnackbar(
                        message = message,
                        duration = SnackbarDuration.Short,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.primary)
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            JupiterHeader(
                title = stringResource(id = R.string.video_app_header_title),
                modifier = Modifier
                    .testTag("Video.Screen.Header")
                    .padding(bottom = 8.dp),
            ) {
                // Compared by equality, so the badge disappears as soon as state turns into
                // Success or Error.
                if (state == UiState.Loading) {
                    JupiterBadgeBox(modifier = Modifier.size(JupiterDimens.medium))
                }
            }
            // The brand name fills the string's format argument.
            Text(
                text = stringResource(2131953516, AppTheme.branding.getBrandName()),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.bodyNormal,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            VideoAppButtons(onVideoAppClick = onVideoAppClick)
            Text(
                text = stringResource(id = R.string.video_app_title),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.heading4,
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 8.dp)
                    .testTag("Video.Screen.Description.Title"),
            )
            Text(
                text = stringResource(id = R.string.video_app_description),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.bodyNormal,
                modifier = Modifier
                    .padding(bottom = JupiterDimens.standard)
                    .testTag("Video.Screen.Description.Subtitle"),
            )
            // Cameras appear only on Success, so an Error that follows a Success hides the cameras
            // shown before.
            if (state is UiState.Success) {
                // The data is converted to a persistent list because CameraList takes an
                // ImmutableList.
                CameraList(
                    cameras = state.data.toPersistentList(),
                    onCameraClick = onCameraClick,
                )
            }
        }
    }
}

/**
 * Draws one clickable row per camera in list order; an empty list gives an empty column that still
 * keeps its bottom padding.
 */
@Composable
fun CameraList(
    cameras: ImmutableList<VideoRecordingResponse>,
    modifier: Modifier = Modifier,
    onCameraClick: (VideoRecordingResponse) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(bottom = JupiterDimens.standard)
            .fillMaxWidth()
            .testTag("Video.Screen.List.Camera"),
        verticalArrangement = Arrangement.Top,
    ) {
        // A null camera name gives an empty title and an empty test tag, and cameras with the same
        // name share a tag.
        cameras.forEach { camera ->
            val name = camera.name.orEmpty()
            // A click passes the whole response back rather than the name; semantics(true) merges
            // the row's children into one node, so accessibility services and tests see each row
            // as a single element.
            ListItemBase(
                title = name,
                description = null,
                onClick = { onCameraClick(camera) },
                enabled = true,
                end = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                start = null,
                modifier = Modifier
                    .padding(bottom = JupiterDimens.standard)
                    .testTag(tag = name)
                    .semantics(true) {},
            )
        }
    }
}
