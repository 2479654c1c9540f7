package usecases

import javax.inject.Inject

/** Saves the accent colour: callers edit [repository]'s appearance data store. */
class SetAccentUseCase @Inject constructor(
    val repository: AppearanceRepository,
)
