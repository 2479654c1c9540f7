package app.locks

import app.repository.PanelService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependencies required for locking flows.
 */
class LockDependencies(
    val panelRepository: PanelService,
    val locksScope: CoroutineDispatcher,
)
