/*
 * Shows the screen that follows a successful account deletion as a Compose view, whose content
 * comes entirely from AlarmComposables.alarmThemeContent inside a theme built from the injected
 * translation service and branding.
 */
package com.selvozo.crow.account.presentation.ui.delete

import app.ui.alarm.AlarmComposables
import app.ui.alarm.HiltInjectedFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.branding.Branding
import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import javax.inject.Inject

/**
 * This fragment shows a success screen on delete my account
 */
class AccountDeleteSuccessFragment : HiltInjectedFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var branding: Branding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even while the fragment instance is kept, for example on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(translationService, branding, content = AlarmComposables.alarmThemeContent)
            }
        }
    }
}
