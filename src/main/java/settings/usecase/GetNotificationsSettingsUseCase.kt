/*
 * Lets callers invoke the notification settings load like a function, and runs the whole load,
 * panel lookup included, on the injected dispatcher.
 */
package settings.usecase

import app.repository.PanelService
import app.repository.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNotificationsSettingsUseCase constructor(
    private val api: SettingsRepository,
    private val panelRepository: PanelService,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke() = withContext(dispatcher) { getNotificationsSettingsCoroutine(api, panelRepository) }
}
