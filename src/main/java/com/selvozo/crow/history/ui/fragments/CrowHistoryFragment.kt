/*
 * Hosts the history screen as a Compose view inside a Hilt fragment. onCreate records the screen
 * opening through the activity-scoped view model, and onCreateView returns an empty ComposeView.
 * onViewCreated then fills that view with themed history content, and onDestroyView fires the view
 * model's event tracker before teardown.
 */
package com.selvozo.crow.history.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.branding.Branding
import app.history.hilt.HiltHistoryFragmentBase
import app.history.hilt.HistoryThemeContent
import dagger.hilt.android.AndroidEntryPoint
import app.history.viewmodel.HistoryViewModel
import app.history.viewmodel.trackOpen
import javax.inject.Inject
import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import app.session.RealTranslationService

/**
 * Fragment representing the history screen for Jupiter.
 */
@AndroidEntryPoint
class CrowHistoryFragment : HiltHistoryFragmentBase() {

    /**
     * Scoped to the activity, so this HistoryViewModel outlives the fragment and is shared with
     * other fragments of that activity that use activityViewModels.
     */
    internal val viewModel by activityViewModels<HistoryViewModel>()

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingCallback: TrackingCallback

    @Inject
    lateinit var branding: Branding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so recreating the view after
        // a back-stack return does not track another open.
        viewModel.trackOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from the base class is discarded; the ComposeView below is the one returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from its window or is released from
            // a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }
    }

    override fun onDestroyView() {
        // Tracks the event before super.onDestroyView tears the view down.
        viewModel.eventTracker.run { trackEvent() }
        super.onDestroyView()
    }

    /**
     * The cast in the body relies on onCreateView having returned a ComposeView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent { renderTheme() }
    }

    @Composable
    private fun renderTheme() {
        // Hilt injects these lateinit fields when the fragment attaches, so they are set before
        // composition reads them.
        JupiterThemeWithDefaults(
            resourceProvider = translationService,
            branding = branding,
        ) { HistoryThemeContent(fragment = this@CrowHistoryFragment) }
    }
}
