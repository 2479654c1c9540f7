/*
 * Bundles the panel service, people repository and dispatcher that EditPinInvoke takes.
 */
package app.people

import app.repository.PanelService
import app.repository.PeopleRepository
import kotlinx.coroutines.CoroutineDispatcher

class PinDependencies(
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val sessionService: CoroutineDispatcher,
)
