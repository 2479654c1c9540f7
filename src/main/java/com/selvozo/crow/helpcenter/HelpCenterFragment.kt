package com.selvozo.crow.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.hilt.ui.HiltHelpCenterFragment
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.jupiter.HelpCenterContent
import app.ui.jupiter.HelpCenterRecomposer
import com.selvozo.models.Login
import app.dashboard.TrackingCallback
import javax.inject.Inject

/**
 * The help center (the graph's injectLegacyHelpCenter): chat in the app or the FAQ page, each
 * choice tracked before it opens.
 */
class HelpCenterFragment : HiltHelpCenterFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var login: Login

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { HelpCenterRecomposer(this@HelpCenterFragment)() }
        }

    companion object {
        /** The help center's options in the app's theme, with this fragment's translations. */
        @Composable
        fun HelpCenterScreen(fragment: HelpCenterFragment) {
            JupiterThemeWithDefaults(fragment.translationService) {
                HelpCenterContent(fragment)(this)
            }
        }
    }
}
