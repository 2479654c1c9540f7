/*
 * Shows a full-screen error dialog while the device has no network connection, drawing its content
 * with Compose inside the dialog's view. onCreateDialog builds the window with the fullscreen
 * style from getTheme, and onCreateView fills it with the no-connection alert wrapped in the app
 * theme. The injected translationService and networkHandler are lateinit, so injection must happen
 * before onCreateView or retry runs. Tapping retry checks connectivity and, only when connected,
 * posts an empty "ERROR_DIALOG_RETRY" fragment result and closes the dialog.
 */
package com.selvozo.crow.dialog.error

import alert.NoConnectionAlert
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResult
import com.selvozo.crow.R
import network.connectivity.ConnectivityChecker
import dialog.ErrorDialog
import javax.inject.Inject
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional as JupiterTheme

class NoConnectionErrorDialog : ErrorDialog() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var networkHandler: ConnectivityChecker

    /**
     * The fullscreen style returned here is what the theme property reads, so onCreateDialog picks
     * it up.
     */
    override fun getTheme(): Int = R.style.ErrorDialogFullscreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the fullscreen error style to the dialog window.
        return NoConnectionErrorDialogDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // translationService is handed to the theme as its resource provider, so the
                // alert's texts come from it.
                JupiterTheme(
                    resourceProvider = translationService
                ) {
                    NoConnectionScreen()
                }
            }
        }
    }

    @Composable
    private fun NoConnectionScreen(
    ) {
        // The horizontal padding is applied before verticalScroll, so the side margins stay fixed
        // while the alert scrolls on short screens.
        Box(
            modifier = Modifier
                .padding(horizontal = 48.dp)
                .verticalScroll(rememberScrollState())
        ) {
            NoConnectionAlert.showNoConnection(
                modifier = Modifier
                    .testTag("NoConnectionError.Screen")
                    .padding(top = 80.dp),
                onRetry = { retry() })
        }
    }

    private fun retry() {
        // While offline, a tap does nothing: the dialog stays open and no result is sent.
        if (networkHandler.isConnected()) {
            // Report the retry request to the fragment result listener
            setFragmentResult(
                "ERROR_DIALOG_RETRY",
                Bundle()
            )
            // Dismissing only after setFragmentResult means the listener gets the retry even
            // though the dialog closes.
            dismiss()
        }
    }
}
