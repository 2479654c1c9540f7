/*
 * Snapshot for the tips dialog; errorStatus is cleared when an enable request starts and set only
 * when it fails.
 */
package app.automation.tips

import com.selvozo.domain.automation.model.PushNotificationsConfigModel

internal data class NotificationTipsUiState(
    val isLoading: Boolean,
    val isOperationInProgress: Boolean,
    val pushNotificationsConfig: PushNotificationsConfigModel,
    val errorStatus: TipsErrorStatus?
)
