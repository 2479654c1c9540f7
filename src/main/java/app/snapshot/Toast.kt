/*
 * Draws the snapshot page inside a SnackbarHost and shows a short one-shot snackbar driven by
 * ToastState. The bitmap becomes a painter shown in a zoomable image. The fullscreen button calls
 * panelLambda and the download button calls navigationLambda. After each snackbar finishes,
 * automationWizardCallbacks is called; DisplaySnapshotScreen passes hideToast there. The negative
 * flag selects both the message text and whether the error or success snackbar style is used, so
 * both follow the same state.
 */
package app.snapshot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimensions
import app.ui.compose.BodyText
import app.ui.compose.CircleIconButton
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.ui.compose.SecondaryButton
import app.ui.compose.SnackbarHost
import app.ui.compose.SuccessSnackbar
import app.ui.compose.TitleSubtitle
import app.ui.modifiers.screenContent
import com.selvozo.crow.R
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun ShowToast(
    snapshotData: DisplaySnapshotData,
    toastState: ToastState,
    panelLambda: () -> Unit,
    navigationLambda: () -> Unit,
    automationWizardCallbacks: () -> Unit,
    modifier: Modifier
) {
    // The painter's intrinsicSize is the bitmap's pixel size, which the zoom state below takes as
    // its content size.
    val painter = BitmapPainter(snapshotData.image.asImageBitmap())
    val zoomState = rememberZoomState(contentSize = painter.intrinsicSize)
    // The host is remembered so its snackbar queue survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val localizationManager = AppTheme.resources

    // The effect is keyed on the ToastState value. Because it is a data class, a new but equal
    // state does not restart the effect, so two identical emissions in a row show only one
    // snackbar.
    LaunchedEffect(toastState) {
        if (toastState.showToast) {
            // The snackbar runs in the composable's own scope rather than the effect's. A change
            // of toastState cancels the effect, but it does not cut off a snackbar already showing
            // or its callback.
            scope.launch {
                val message =
                    if (toastState.negative) localizationManager.getString(R.string.CAMERA_VIDEO_FAILED_TO_LOAD)
                    else localizationManager.getString(R.string.CAMERA_SAVED_SNAPSHOT)
                // showSnackbar suspends until the snackbar is dismissed or its Short duration
                // ends, so the callback below runs only afterwards.
                snackBarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
                automationWizardCallbacks()
            }
        }
    }

    // The snackbar slot reads toastState.negative when it draws, so its style matches the message
    // as long as the state has not changed in between.
    SnackbarHost(
        snackbarHostState = snackBarHostState,
        snackbar = {
            if (toastState.negative)
                ErrorSnackbar(snackbarData = it)
            else
                SuccessSnackbar(snackbarData = it)
        },
        content = {
            JupiterPage {
                Column(
                    modifier = modifier
                        .screenContent()
                        .testTag("Cameras.Snapshot.Screen")
                        .verticalScroll(rememberScrollState())
                ) {
                    TitleSubtitle(
                        title = snapshotData.label,
                        subtitle = snapshotData.timestamp.orEmpty(),
                        subtitleStyle = AppTheme.typography.bodyExtraSmall,
                        subtitleColor = AppTheme.colors.foreground.secondary
                    )
                    Box {
                        // The top padding comes after the fixed 250dp height, so the picture
                        // itself is 234dp tall. Clipping follows the padding, so the rounded
                        // corners apply to the visible picture. Crop fills the full width and
                        // trims any overflow.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .height(250.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(Dimensions.cornerRadius))
                                .zoomable(zoomState)
                                .testTag("Cameras.Snapshot.Preview"),
                            contentScale = ContentScale.Crop
                        )
                        // The two paddings add up, placing the button 10dp in from the bottom-left
                        // corner of the Box, which is the image's bottom edge.
                        CircleIconButton(
                            onClick = panelLambda,
                            modifier = Modifier
                                .padding(8.dp)
                                .align(Alignment.BottomStart)
                                .padding(2.dp)
                                .testTag("Cameras.Snapshot.Open.Fullscreen")
                                .semantics {
                                    // The accessible label comes from a numeric resource id read
                                    // through AppTheme.resources.
                                    contentDescription = localizationManager.getString(2131952299)
                                }
                        ) {
                            // The icon has no description of its own because the enclosing
                            // button's semantics already carry one.
                            Icon(painter = painterResource(R.drawable.ic_fullscreen), contentDescription = null)
                        }
                    }
                    SecondaryButton(
                        onClick = navigationLambda,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .testTag("Cameras.Snapshot.Download")
                    ) {
                        Text(text = stringResource(R.string.CAMERA_DOWNLOAD_SNAPSHOT))
                    }
                    // The info text is loaded by numeric resource id through
                    // AppTheme.stringResource.
                    BodyText(
                        text = AppTheme.stringResource(2131951969),
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 16.dp)
                            .testTag("Cameras.Snapshot.Info")
                    )
                }
            }
        }
    )
}
