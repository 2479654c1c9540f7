package com.selvozo.crow.dialog.dalsatro

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.compose.showSurface
import dalsatro.CollectEffects
import dalsatro.DalsaTroContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.AppTheme

/**
 * Content of the video consent dialog, shown inside JupiterTheme.
 */
@Composable
internal fun AppTheme.DalsaTroThemeWrapper(
    fragment: DalsaTroDialogFragment,
    onOpenTerms: () -> Unit,
    onClearPinCode: () -> Unit,
    onGrantConsent: () -> Unit,
    onDenyConsent: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
        showSurface {
            val viewModel = fragment.consentViewModel

            // Remembered so the same host survives recomposition. CollectEffects and
            // DalsaTroContent share it, so snackbars raised by effects appear in this content.
            val snackbarHostState = remember { SnackbarHostState() }

            CollectEffects(
                effects = viewModel.eventFlow,
                messages = fragment.translationService,
                snackbarHostState = snackbarHostState,
                clearPin = ClearPinCodeAction(onClearPinCode),
                handler = ConsentResultHandler(onResult),
            )

            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            val args = fragment.navArgs
            // The consent the dialog was opened with is shown as the previous one. Cancel
            // navigates up, then posts DalsaTroResult.DELAYED under
            // "video-consent-dialog-result". A listener must use this request key and the
            // "video-consent-result" bundle key.
            DalsaTroContent(
                snackbarHostState = snackbarHostState,
                consent = state.selected ?: DalsaTro.Unknown,
                brand = fragment.branding.getBrandName(),
                previousConsent = args.dalsaTroGranted,
                enabled = !state.loading,
                onGrant = GrantConsentAction(onGrantConsent),
                onDeny = DenyConsentAction(onDenyConsent),
                onTerms = OpenTermsAction(onOpenTerms),
                delayed = {
                    fragment.findNavController().navigateUp()
                    fragment.setFragmentResult(
                        "video-consent-dialog-result",
                        bundleOf("video-consent-result" to DalsaTroResult.DELAYED),
                    )
                },
            )
        }
}
