package com.selvozo.widgets

import android.content.Context
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import com.selvozo.authentication.data.model.CredentialsModel
import kotlinx.coroutines.flow.StateFlow
import ui.snackbar.SnackbarCallback

/**
 * Redraws both home-screen widgets from the stored widget state whenever the update worker has
 * changed it (an action started, the user is signed out, loading ended). Each widget shows the
 * signed-out message itself when [credentials] say nobody is signed in.
 */
class DefaultWidgetUiUpdater(
    private val context: Context,
    private val widgetStateService: WidgetStateStore,
    private val translationsRepository: RealTranslationService,
    private val credentials: StateFlow<CredentialsModel>,
) : SnackbarCallback {

    override fun onShown() = updateWidgets()

    override fun onDismissed() = updateWidgets()

    override fun onActionClicked() = updateWidgets()

    private fun updateWidgets() {
        val state = widgetStateService.state
        val loggedIn = credentials.value.userLoggedIn
        StatusWidgetProvider.WidgetRenderer.updateWidget(context, state, loggedIn, translationsRepository)
        PlugWidgetProvider.WidgetUpdater.updateWidget(context, state, loggedIn, translationsRepository)
    }
}
