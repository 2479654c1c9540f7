/*
 * Hosts the feedback screen inside a ComposeView. The injected translation service and branding
 * configure the theme wrapper. FeedbackScreen then reads the view model and the view lifecycle
 * owner back through the fragment reference.
 */
package com.selvozo.crow.feedback.ui

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.branding.Branding
import javax.inject.Inject
import screens.BaseComposeFragment
import app.session.RealTranslationService
import viewmodel.FeedbackViewModel

class FeedbackFragment : BaseComposeFragment() {
    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var branding: Branding

    /**
     * Scoped to this fragment and internal so FeedbackScreen can reach it through the fragment.
     */
    internal val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than on
        // window detach, so it follows the view across back stack changes.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            JupiterThemeWithDefaults(
                resourceProvider = translationService,
                branding = branding,
            ) {
                BoxWithConstraints {
                    FeedbackScreen(fragment = this@FeedbackFragment)
                }
            }
        }
    }
}
