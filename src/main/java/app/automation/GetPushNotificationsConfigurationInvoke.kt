/*
 * Builds the push notification configuration on the use case's dispatcher from two sources: the
 * system notification switch for the app, and the settings returned by the notification settings
 * use case.
 */
package app.automation

import androidx.core.app.NotificationManagerCompat
import com.selvozo.domain.automation.model.PushNotificationsConfigModel
import kotlinx.coroutines.withContext
import result.ApiResult

suspend operator fun GetPushNotificationsConfigurationUseCase.invoke(): PushNotificationsConfigModel {
    return withContext(dispatcher) {
        // The system flag is read before the settings call, so both branches report it.
        val isPushNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        when (
            val settingsResult =
                repository()
        ) {
            is ApiResult.Success -> {
                // App notifications count as enabled only if a push channel has an enabled event
                // of the matching type.
                PushNotificationsConfigModel(
                    isSystemNotificationsEnabled = isPushNotificationsEnabled,
                    isAppNotificationsEnabled = settingsResult.value.any { channel ->
                        channel.channel == "push" && channel.events.any { event ->
                            event.eventType == "home.event.type.local" && event.isEnabled
                        }
                    }
                )
            }
            is ApiResult.Failure -> {
                // If the settings fetch fails, app notifications are reported as off.
                PushNotificationsConfigModel(
                    isSystemNotificationsEnabled = isPushNotificationsEnabled,
                    isAppNotificationsEnabled = false
                )
            }
        }
    }
}
