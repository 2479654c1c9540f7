/*
 * Returns the stored validated SMS code, read on the dispatcher; the repository must be a
 * SettingsRepository2 or the cast throws.
 */
package app.planned.usecase

import app.repository.SettingsRepository2
import app.verification.GetValidatedSmsCodeUseCase
import kotlinx.coroutines.withContext

suspend operator fun GetValidatedSmsCodeUseCase.invoke(): String? = withContext(dispatcher) {
        (repository as SettingsRepository2).getValidatedSmsCode()
    }
