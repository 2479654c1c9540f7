package com.selvozo.crow.history.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import branding.ChimePageContent
import dagger.hilt.android.AndroidEntryPoint
import app.history.viewmodel.HistoryViewModel
import app.history.viewmodel.TrackOpenCoroutine
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.BrandedJupiterTheme
import app.dashboard.TrackingCallback
import app.session.RealTranslationService

/**
 * Fragment representing the history screen for Jupiter.
 */
@AndroidEntryPoint
class CrowHistoryFragment : Fragment() {

    private val viewModel by activityViewModels<HistoryViewModel>()

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingCallback: TrackingCallback

    @Inject
    lateinit var branding: ChimePageContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in viewModelScope, not lifecycleScope, so fragment destruction does not cancel this
        // coroutine. onCreate runs once per fragment instance, not on each view recreation.
        viewModel.viewModelScope.launch(block = TrackOpenCoroutine(viewModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Composition is disposed when the view leaves the window, tied to the view rather
            // than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }
    }

    override fun onDestroyView() {
        // The shared view model outlives this view, so its tracker is cleared on every view
        // teardown.
        viewModel.eventTracker.run { clear() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent { renderTheme() }
    }

    @Composable
    private fun renderTheme() {
        BrandedJupiterTheme(
            translationService = translationService,
            branding = branding,
        ) { HistoryThemeContent(fragment = this@CrowHistoryFragment) }
    }
}
