package com.selvozo.crow.home.nosystems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selvozo.models.Login
import dagger.hilt.android.AndroidEntryPoint
import domain.core.LogoutUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import screens.createView
import app.di.component.ComponentHolder
import translations.TranslationService

/**
 * Screen with the customer service number and a logout button.
 */
@AndroidEntryPoint
class NoSystemFragment : Fragment() {

    @Inject
    lateinit var translationService: TranslationService

    @Inject
    lateinit var login: Login

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, not when the
            // view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Column {
                    createView(
                        translationService = translationService,
                        customerServiceNumber = login.customerServiceNumber,
                        logoutButtonListener = {
                            lifecycleScope.launch {
                                // Launched in the fragment's lifecycleScope, since ComposeView is
                                // not a LifecycleOwner. If the fragment is destroyed before
                                // logout() returns, the coroutine is cancelled and
                                // ComponentHolder.onLogout never runs.
                                logoutUseCase.logout()
                                // The context is read only after logout() returns. onLogout runs
                                // only when that context is non-null.
                                val context = this@apply.context
                                if (context != null) {
                                    ComponentHolder.onLogout(context)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
