package com.selvozo.crow.home.nosystems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.selvozo.models.Login
import dagger.hilt.android.AndroidEntryPoint
import domain.core.LogoutUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import screens.createView
import app.concurrent.ExecutorPool
import app.session.RealTranslationService
import home.nosystems.hilt.HiltNoSystemFragment

/**
 * Screen with the customer service number and a logout button.
 */
@AndroidEntryPoint
class NoSystemFragment : HiltNoSystemFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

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
                                // the app is never started anew.
                                logoutUseCase.logout()
                                // The context is read only after logout() returns. The restart runs
                                // only when that context is non-null.
                                val context = this@apply.context
                                if (context != null) {
                                    ExecutorPool.reset(context)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
