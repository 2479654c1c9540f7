/*
 * Composes the start screen for StartActivity. It collects the view model's start status through
 * collectStateFlowWithLifecycle and passes it, with the activity's config manager, to StartScreen.
 * Each status StartScreen reports is handled by StartEventHandler. Login requests go straight to
 * the activity's loginRequested. Each remaining callback is a small object built around the
 * activity.
 */
package app.start.screen

import actions.NotificationsPermissionLambda
import androidx.compose.runtime.Composable
import app.automation.ui.DispatchLambda
import app.lanredex.collectStateFlowWithLifecycle
import app.magnets.MultiActionLambda
import app.theme2.AppTheme
import com.selvozo.ui.start.StartActivity
import com.selvozo.ui.start.StartScreen
import permissions.RequestPermissionsLambda
import reflection.cache.StartButtonLambda

internal class StartActivityContent(
    private val activity: StartActivity
) : @Composable (AppTheme) -> Unit {

    @Composable
    override fun invoke(theme: AppTheme) {
        val startViewStatus = activity.viewModel.startViewStatus.collectStateFlowWithLifecycle().value

        val configManager = activity.configManager

        // None of these callback objects is wrapped in remember, so a new set is created on each
        // recomposition.
        StartScreen(
            startViewStatus = startViewStatus,
            configManager = configManager,
            onLoginRequest = activity::loginRequested,
            onStartButtonClicked = StartButtonLambda(activity),
            onStartStatus = StartEventHandler(activity),
            onNotificationsPermission = NotificationsPermissionLambda(activity),
            onGrantPermissionsClick = StartActionsBinder(activity),
            onRequestLocationPermissionResult = DispatchLambda(activity),
            onCameraPermissionsClick = MultiActionLambda(activity),
            onRequestPermissions = RequestPermissionsLambda(activity)
        )
    }
}
