package settings.usecase

import app.repository.SettingsRepository
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

/**
 * login and api stay visible so setNotificationSettingCoroutine can read them.
 */
internal class SetNotificationSettingUseCase constructor(
    val login: Login,
    val api: SettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    data class Params(
        val channel: String,
        val event: String,
        val isEnabled: Boolean,
    )
}
