package com.selvozo.crow.dialog.dalsatro

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.compose.showSurface
import consent.CollectEffects
import consent.VideoConsentContent
import state.collectStateFlowWithLifecycle
import app.theme2.AppTheme

/**
 * Content of the video consent dialog, shown inside JupiterTheme.
 */
internal class DalsaTroThemeWrapper(
    private val fragment: DalsaTroDialogFragment,
) : @Composable (AppTheme) -> Unit {
    @Composable
    override fun invoke(theme: AppTheme) {
        showSurface {
            val viewModel = fragment.consentViewModel
            val actions = viewModel.actions

            // Remembered so the same host survives recomposition. CollectEffects and
            // VideoConsentContent share it, so snackbars raised by effects appear in this content.
            val snackbarHostState = remember { SnackbarHostState() }

            CollectEffects(
                actions = actions,
                translationService = fragment.translationService,
                snackbarHostState = snackbarHostState,
                clearPinCode = ClearPinCodeAction(fragment),
                onConsentResult = ConsentResultHandler(fragment),
            )

            val state by collectStateFlowWithLifecycle(viewModel.state)
            val args by fragment.navArgs
            // The progress indicator follows the navigation argument, not view-model state. Cancel
            // navigates up, then posts DalsaTroResult.DELAYED under
            // "video-consent-dialog-result". A listener must use this request key and the
            // "video-consent-result" bundle key.
            VideoConsentContent(
                hostState = snackbarHostState,
                showProgressIndicator = args.dalsaTroGranted,
                title = theme.title,
                selectedAction = state.selected,
                showLoadingIndicator = state.loading,
                onGrantClicked = GrantConsentAction(fragment),
                onDenyClicked = DenyConsentAction(fragment),
                onTermsClicked = OpenTermsAction(fragment),
                onDismiss = null,
                onCancel = {
                    fragment.findNavController().navigateUp()
                    fragment.setFragmentResult(
                        "video-consent-dialog-result",
                        bundleOf("video-consent-result" to DalsaTroResult.DELAYED),
                    )
                },
            )
        }
    }
}
