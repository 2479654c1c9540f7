package validation

import app.repository.SettingsRepository2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reads the SMS code the login has stored, as the SMS code dialog asks for it on opening; the
 * dialog runs the call on [context].
 */
class ValidateSmsCodeUseCase(
    private val repository: SettingsRepository2,
    val context: CoroutineDispatcher,
) {
    /** The stored code, or null when none is stored or it was not accepted. */
    suspend fun getValidatedSmsCode(): String? = repository.submitPinCode().getOrNull()?.value
}
