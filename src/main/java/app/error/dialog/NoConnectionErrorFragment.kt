/*
 * Shows a full-screen, non-cancellable connection error alert built in Compose, with retry and
 * sign-out actions. Each action reports to the host activity only through a fragment result whose
 * key has no payload. Those keys are the ones StartErrorDialogLauncher registers listeners for.
 * Retry reports and closes only when the connectivity checker says the device is online. Sign-out
 * always reports and closes. The dialog window swallows back presses, so these two actions are the
 * only ways out.
 */
package app.error.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import alert.showWithActions
import com.selvozo.crow.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.connectivity.ConnectivityChecker as NetworkHandler
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.session.RealTranslationService as TranslationService

/**
 * Dialog that shows a connection error alert with retry and sign-out actions.
 * Back presses are ignored.
 */
@AndroidEntryPoint
class NoConnectionErrorFragment : HiltNoConnectionErrorFragment() {

    /**
     * Hilt sets this field before the view is created; it is handed to the theme wrapper.
     */
    @Inject
    lateinit var translationService: TranslationService

    /**
     * This is consulted on every retry tap, not cached, so connectivity is judged at the moment of
     * the tap.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * The system-bar insets padding keeps the alert clear of the status and navigation bars, since
     * this dialog is not floating.
     */
    @Composable
    private fun NoConnectionErrorDialog(
        onRetryClick: () -> Unit,
        onSignOutClick: () -> Unit
    ) {
        JupiterTheme(translationService, false) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .windowInsetsPadding(WindowInsets.systemBars),
                contentAlignment = Alignment.TopCenter
            ) {
                // Tests locate the alert through this test tag.
                showWithActions(
                    onRetry = onRetryClick,
                    onSignOut = onSignOutClick,
                    modifier = Modifier
                        .testTag("NoConnectionError.Screen")
                        .padding(top = 80.dp)
                )
            }
        }
    }

    /**
     * The whole dialog body is a single ComposeView; no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Close the error screen's composition whenever the window's lifecycle is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // These lambdas call the fragment's own methods, so result keys and dismissal stay in
            // one place.
            NoConnectionErrorDialog(
                onRetryClick = { onRetryClick() },
                onSignOutClick = { onSignOutClick() }
            )
        }
    }

    private fun onRetryClick() {
        // While offline, a tap does nothing. No result is posted and the dialog stays open.
        if (networkHandler.isConnected()) {
            // The key alone carries the meaning, so an empty Bundle is enough. It is delivered to
            // the listener the activity registered under the same key.
            setFragmentResult("START_ERROR_DIALOG_RETRY", Bundle())
            dismiss()
        }
    }

    private fun onSignOutClick() {
        // Sign-out does not check connectivity.
        setFragmentResult("START_ERROR_DIALOG_SIGN_OUT", Bundle())
        dismiss()
    }

    /**
     * The same style is passed to the Dialog built below, so window and content share one theme.
     */
    override fun getTheme(): Int = R.style.CcDialogThemeNoFloating

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.CcDialogThemeNoFloating) {
            // Leaving this empty, with no call to super, is what keeps the dialog on screen when
            // back is pressed.
            override fun onBackPressed() {
                // Do not call super.onBackPressed() to prevent back navigation
            }
        }

}
