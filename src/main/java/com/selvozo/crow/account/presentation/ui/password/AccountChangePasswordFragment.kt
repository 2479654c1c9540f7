/*
 * Hosts a Compose password-change screen inside a fragment, themed with the injected translation
 * service. The composition passes the view model's current state and the injected login's username
 * to PasswordScreen. The screen's action launches requestPasswordChangeEmail in the view model's
 * scope, so the request is tied to the ViewModel rather than to this fragment's view.
 */
package com.selvozo.crow.account.presentation.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.account.AccountChangePasswordViewModel
import app.account.BaseFragment
import app.account.requestPasswordChangeEmail
import app.account.password.PasswordScreen
import app.session.RealTranslationService
import app.theme2.JupiterThemeOptional
import app.ui.compose.showSurface
import com.selvozo.models.Login
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountChangePasswordFragment : BaseFragment() {

    @Inject
    lateinit var login: Login

    @Inject
    lateinit var translationService: RealTranslationService

    private val viewModel: AccountChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // follows the fragment's view lifecycle rather than window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeOptional(translationService) {
                    showSurface {
                        val state = viewModel.state.value

                        // viewModelScope is cancelled only when the ViewModel is cleared, so the
                        // email request can keep running when the view is destroyed, for example
                        // on rotation.
                        PasswordScreen(
                            uiState = state,
                            username = login.username,
                            onAction = { viewModel.viewModelScope.launch { requestPasswordChangeEmail(viewModel) } }
                        )
                    }
                }
            }
        }
    }

}
