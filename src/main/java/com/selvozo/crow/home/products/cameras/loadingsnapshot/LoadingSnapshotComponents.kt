/*
 * Builds the snapshot-loading screen from a LoadingSnapshotUiState. LoadingContent turns the
 * progress step into a status string. Whether an error is stored decides two things: the animation
 * is paused, and an error dialog is laid over the body. LoadingBody draws the title, a two-stage
 * Lottie animation, the status text and the Cancel button, with smaller margins at large display
 * or font scales. ErrorContent turns an error into a confirm dialog through errorMessageIds. The
 * Cancel button and the dialog's confirm both call the same onCancel callback.
 */
package com.selvozo.crow.home.products.cameras.loadingsnapshot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvozo.crow.R
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel.SnapshotProgress
import com.selvozo.models.error.ApiError
import app.ui.compose.ConfirmDialog
import app.ui.compose.SecondaryButton
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

/** Renders the title, the progress animation, the status text and the Cancel button. */
@Composable
fun LoadingBody(
    messageId: Int?,
    showLoading: Boolean,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Larger display or font scales get smaller vertical margins.
    // The display scale is the density against the device's own (Larger is 1.3), the font scale the
    // user's text size (Large is 1.15).
    val displayScale = LocalConfiguration.current.densityDpi.toFloat() / android.util.DisplayMetrics.DENSITY_DEVICE_STABLE
    // True when either scale reaches its threshold. For example, display scale 1.0 with font scale
    // 1.15 counts as large, so the title padding drops from 180/106 dp to 90/60 dp.
    val isLargeScale = !(displayScale < 1.3f && LocalDensity.current.fontScale < 1.15f)

    Column(
        modifier =
            modifier
                .background(AppTheme.colors.background.primary)
                .fillMaxSize(),
    ) {
        Text(
            text = AppTheme.stringResource(R.string.label_loading_snapshot),
            modifier =
                Modifier
                    .padding(start = 16.dp, top = if (isLargeScale) 90.dp else 180.dp, end = 16.dp, bottom = if (isLargeScale) 60.dp else 106.dp)
                    .fillMaxWidth()
                    .testTag("Cameras.Loading.Title"),
            color = AppTheme.colors.foreground.primary,
            textAlign = TextAlign.Center,
            style = scaledTextStyle(AppTheme.typography.heading6),
        )

        // The first clip plays once; after it has finished the looping clip takes over.
        var introFinished by remember { mutableStateOf(false) }
        // The raw resource depends on introFinished, so flipping that flag makes a different clip
        // load.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                if (introFinished) R.raw.loading_120 else R.raw.check_mark_autodismiss,
            ),
        )
        // Playback pauses whenever showLoading is false, which happens while an error dialog is
        // shown. The intro clip runs once and the loading clip repeats without end.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = showLoading,
            iterations = if (introFinished) LottieConstants.IterateForever else 1,
        )
        // Only the single intro run reaches 1f at its end. The flag is never set back to false, so
        // the switch to the looping clip happens once per composition lifetime.
        if (progress == 1f) {
            introFinished = true
        }
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .testTag("Cameras.Loading.Animation"),
        )

        // A null messageId renders an empty string, so the text keeps its place and spacing. Only
        // the top margin shrinks at large scale.
        Text(
            text = messageId?.let { AppTheme.stringResource(it) } ?: "",
            modifier =
                Modifier
                    .padding(start = 32.dp, top = if (isLargeScale) 32.dp else 64.dp, end = 32.dp, bottom = 160.dp)
                    .fillMaxWidth()
                    .testTag("Cameras.Loading.Progress.Text"),
            color = AppTheme.colors.foreground.secondary,
            textAlign = TextAlign.Center,
            style = scaledTextStyle(AppTheme.typography.bodyNormal),
        )

        // The button stays visible even while the error dialog covers the body.
        SecondaryButton(
            onClick = onCancel,
            modifier = Modifier.align(Alignment.CenterHorizontally).testTag("Cameras.Loading.Cancel"),
        ) { Text(AppTheme.stringResource(R.string.label_cancel_button)) }
    }
}

// Error dialog for the given [ApiError]; confirming it cancels loading.
@Composable
fun ErrorContent(
    apiError: ApiError,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // For example, Timeout and SystemNotResponding both give the panel-not-responding title and
    // details. Any error type without its own branch falls back to the access-denied pair.
    val (titleRes, messageRes) = errorMessageIds(apiError)
    // The only button is labelled Cancel, and confirming calls the same callback as the screen's
    // Cancel button.
    ConfirmDialog(
        modifier = modifier,
        title = AppTheme.stringResource(titleRes),
        text = AppTheme.stringResource(messageRes),
        confirm = AppTheme.stringResource(R.string.label_cancel_button),
        onConfirm = onCancel,
    )
}

/**
 * Orchestrates the full-screen cancellable progress overlay and, when an [ApiError] has been
 * stored, the blocking error dialog on top of it.
 */
@Composable
fun LoadingContent(
    uiState: LoadingSnapshotUiState,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // testTagsAsResourceId exposes the test tags below as resource ids for UI tests.
    Box(
        modifier =
            modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("Cameras.Loading.Screen"),
    ) {
        // Only Step2 to Step10 have a status string. Any other progress value, such as None,
        // yields null, which leaves the status text empty.
        val messageRes: Int? =
            when (uiState.progress) {
                SnapshotProgress.Step2 -> R.string.label_snapshot_step_2
                SnapshotProgress.Step3 -> R.string.label_snapshot_step_3
                SnapshotProgress.Step4 -> R.string.label_snapshot_step_4
                SnapshotProgress.Step5 -> R.string.label_snapshot_step_5
                SnapshotProgress.Step6 -> R.string.label_snapshot_step_6
                SnapshotProgress.Step7 -> R.string.label_snapshot_step_7
                SnapshotProgress.Step8 -> R.string.label_snapshot_step_8
                SnapshotProgress.Step9 -> R.string.label_snapshot_step_9
                SnapshotProgress.Step10 -> R.string.label_snapshot_step_10
                else -> null
            }

        // A non-null error pauses the animation. Because the Box draws later children above
        // earlier ones, the dialog sits on top of the body.
        val apiError = uiState.apiError
        LoadingBody(
            messageId = messageRes,
            showLoading = apiError == null,
            onCancel = onCancel,
        )
        apiError?.let {
            ErrorContent(apiError = it, onCancel = onCancel)
        }
    }
}

/** Returns (title, message) string-resource IDs for the modal confirm dialog. */
fun errorMessageIds(apiError: ApiError): Pair<Int, Int> =
    when (apiError) {
        is ApiError.ConnectionProblem -> R.string.label_session_timeout to R.string.label_check_connection
        is ApiError.Timeout, is ApiError.SystemNotResponding ->
            R.string.error_panel_is_not_response to R.string.error_panel_is_not_response_details
        is ApiError.PanelBusyError ->
            R.string.cameras_photo_label_temporary_error to R.string.cameras_photo_label_number_of_remrc_pics_exceeded
        is ApiError.Forbidden ->
            R.string.display_text_access_denied_error_title to R.string.cameras_photo_label_number_of_snapshot_pics_exceeded
        else ->
            R.string.display_text_access_denied_error_title to R.string.display_text_access_denied_error_description
    }
