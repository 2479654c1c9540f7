/*
 * Turns one notification event on or off for the login's panel, running the request on the
 * injected dispatcher.
 */
package settings.usecase

import app.repository.SettingsRepository
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SetNotificationSettingUseCase constructor(
    val login: Login,
    val api: SettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(params: Params) = withContext(dispatcher) { setNotificationSettingCoroutine(this@SetNotificationSettingUseCase, params) }

    /**
     * Names which event on which channel to change, and whether it ends up enabled.
     */
    data class Params(
        val channel: String,
        val event: String,
        val isEnabled: Boolean,
    )
}
