/*
 * Hosts the account home screen as Compose content and links it to AccountViewModel in both
 * directions. UI state flows from uiStateFlow into AccountScreen, and clicks come back as
 * callbacks that either navigate through AccountHomeActionHandler or open a confirmation dialog.
 * Confirmed logout and deletion go to the view model, whose events the observer in onCreateView
 * turns into finishing the activity, navigating to the success screen, or showing an error dialog.
 */
package com.selvozo.crow.account.presentation.ui.home

import account.AccountBaseFragment
import account.ui.AccountUiState
import account.ui.AccountViewModel
import account.ui.AccountHomeActionHandler
import account.ui.ShowErrorDialogAction
import com.selvozo.crow.dialog.smscode.setResultListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvozo.crow.R
import app.ui.compose.showSurface
import app.session.RealTranslationService as TranslationService
import preferences.DemoPreferences as FeatureFlags
import account.home.ui.AccountScreen
import app.theme2.JupiterThemeOptional
import app.dashboard.TrackingCallback
import javax.inject.Inject

/*
 *  Fragment for showing [AccountScreen] composable that has a list of account options the user can click on,
 *  together with a delete-account action and a logout action, both confirmed through a dialog.
 */
class AccountHomeFragment : AccountBaseFragment() {

    /**
     * Fragment-scoped instance shared by the event observer, renderContent and the dialog
     * callbacks.
     */
    val viewModel: AccountViewModel by viewModels()

    @Inject
    lateinit var versionName: String

    @Inject
    lateinit var versionCode: String

    @Inject
    lateinit var demoPreferences: FeatureFlags

    @Inject
    lateinit var translationService: TranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Observing with the view lifecycle owner stops event delivery once this view is
            // destroyed.
            viewModel.events.observe(viewLifecycleOwner) { event ->
                if (event == AccountEvent.LoggedOut) {
                    requireActivity().finish()
                }
                if (event == AccountEvent.DeleteSuccess) {
                    // Only DeleteSuccess navigates.
                    findNavController().navigate(R.id.accountDeleteSuccessFragment)
                }
                // A failed deletion keeps the user on this screen and shows an error dialog
                // through a handler built around this fragment.
                if (event == AccountEvent.DeleteFailure) ShowErrorDialogAction(this@AccountHomeFragment)()
            }

            setContent {
                JupiterThemeOptional(translationService) {
                    showSurface { renderContent(viewModel, demoPreferences.isDemoMode()) }
                }
            }
        }
    }

    @Composable
    fun renderContent(accountViewModel: AccountViewModel, isDemo: Boolean) {

        // The initial state reports loading, so AccountScreen shows its loading state until the
        // flow emits its first value.
        val wrappedState: AccountUiState by accountViewModel.uiStateFlow.collectAsState(initial = AccountUiState(isLoading = true))

        // Footer text is the two injected version strings joined with a dot, e.g. "2.5" and "101"
        // give "2.5.101".
        val appName = listOf(versionName, versionCode).joinToString(".")

        /*The call back that we pass downstream is expecting an [AccountOptions] entry*/
        AccountScreen(
            uiState = wrappedState,
            showBanner = isDemo,
            footerData = appName,
            onNavigate = { it?.let(this::handleNavigation) },
            onRetryClick = { accountViewModel.onErrorShown(); accountViewModel.loadAccount() },
            onAccountClick = this::showDeleteMyAccountConfirmationDialog,
            onLogoutClick = this::showLogoutConfirmationDialog
        )
    }

    /**
     * Only reached with a non-null option, because onNavigate drops nulls before calling it; a new
     * handler is built for each click.
     */
    private fun handleNavigation(option: AccountOptions) {
        AccountHomeActionHandler(this)(option)
    }

    private fun showLogoutConfirmationDialog() {
        showAlertDialog(R.string.logout_title, R.string.logout_message) { viewModel.logout() }
    }

    private fun showDeleteMyAccountConfirmationDialog() {
        showAlertDialog(R.string.delete_my_account_title, R.string.delete_my_account_message) {
            // Tapping Yes does not delete directly; it registers onDeleteMyAccountConfirmed
            // through setResultListener, so the view model is called from that listener's result.
            setResultListener(viewModel::onDeleteMyAccountConfirmed)
        }
    }

    /*This method takes care of appropriately mapping the content to the dialog box*/
    fun showAlertDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        onConfirm: () -> Unit
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ChimeMaterialAlertDialog).apply {
            // Title, message and button labels are resolved through the translation service rather
            // than read straight from resources.
            setTitle(translationService.resolveString(title))
            setMessage(translationService.resolveString(message))
            setPositiveButton(translationService.resolveString(R.string.yes), { _, _ -> onConfirm() })
            // Cancel has no listener, so it only closes the dialog and onConfirm is not run.
            setNegativeButton(translationService.resolveString(R.string.cancel), null)
        }.show()
    }
}
