/*
 * Hosts the invoice list screen as a Compose view inside a Hilt-injected fragment. Each time the
 * view is created, it asks the view model to fetch invoices. It then collects the view model's
 * state and passes it, along with the fragment, to InvoicesThemeContent inside
 * JupiterThemeWithDefaults, which uses the injected translation service as its resource provider.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.session.RealTranslationService

@AndroidEntryPoint
class AccountInvoicesFragment : HiltAccountInvoicesFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var analyticsTracker: TrackingCallback

    internal val viewModel: AccountInvoicesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // lives as long as the fragment's view rather than ending on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // This runs in onCreateView, so every view recreation fetches again, for example on
            // return from the back stack.
            viewModel.fetchInvoices()

            setContent {
                // Collection pauses while the lifecycle is below STARTED, and the State object is
                // passed down so readers recompose on change.
                val state = viewModel.state.collectAsStateWithLifecycle()

                JupiterThemeWithDefaults(
                    resourceProvider = translationService,
                    content = {
                        InvoicesThemeContent(
                            fragment = this@AccountInvoicesFragment,
                            state = state
                        )
                    }
                )
            }
        }
    }
}
