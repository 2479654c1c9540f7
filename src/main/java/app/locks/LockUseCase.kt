package app.locks

import app.repository.PanelService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the panel service and the dispatcher that lock calls run on.
 */
class LockUseCase(
    val lockApi: PanelService,
    val dispatcher: CoroutineDispatcher,
)
