package app.usecase

import app.repository.SettingsRepository2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sets the signed-in user up (SetUpUserLambda: the user is fetched through the session repository),
 * on [dispatcher].
 */
class SetUpUserUseCase(
    val repository: SettingsRepository2,
    val dispatcher: CoroutineDispatcher,
)
