package app.people

import app.repository.LocksRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Has the same fields as EditPermanentUserDependencies; separate types keep add and edit wiring
 * from being swapped.
 */
internal class PermanentUserDependencies(
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val sessionService: CoroutineDispatcher,
)

internal class EditPermanentUserDependencies(
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val sessionService: CoroutineDispatcher,
)

class LocksDependencies(
    val panelRepository: PanelService,
    val locksRepository: LocksRepository,
    val sessionService: CoroutineDispatcher,
)
