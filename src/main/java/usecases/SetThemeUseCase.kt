package usecases

import javax.inject.Inject

/** Saves the theme: callers edit [repository]'s appearance data store. */
class SetThemeUseCase @Inject constructor(
    val repository: AppearanceRepository,
)
