/*
 * Hosts the email-not-verified screen in a full-screen dialog and renders EmailNotVerifiedContent
 * through Compose inside the app theme. The content gets its data and the resend action from the
 * view model. When the content requests a refresh, the caller's onDismiss callback runs first and
 * the fragment then dismisses itself.
 */
package emailverified

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.session.RealTranslationService
import androidx.compose.ui.Modifier
import app.theme2.JupiterThemeSimple

class EmailNotVerifiedFragment : AlertEditHandler() {
    /**
     * The caller sets this before the fragment is shown; it defaults to a no-op and runs before
     * dismiss() when the content calls onRefresh.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Must be assigned before the content is composed, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var translationService: RealTranslationService

    private val viewModel: EmailNotVerifiedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            JupiterThemeSimple(translationService, false) {
                EmailNotVerifiedContent(
                    emailNotVerifiedData = viewModel.presentationData.value,
                    resendEmail = viewModel::sendAgainVerificationEmail,
                    modifier = Modifier,
                    onRefresh = {
                        onDismiss()
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * The platform's black, title-less full-screen theme lets the composed content fill the whole
     * screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
}
