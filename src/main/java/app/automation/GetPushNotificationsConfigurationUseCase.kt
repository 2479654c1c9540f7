/*
 * Holds the context, settings use case and dispatcher that the invoke extension reads.
 */
package app.automation

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import settings.usecase.GetNotificationsSettingsUseCase

class GetPushNotificationsConfigurationUseCase(
    val context: Context,
    val repository: GetNotificationsSettingsUseCase,
    val dispatcher: CoroutineDispatcher
)
