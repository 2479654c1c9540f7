package keytagusecases

import app.repository.PanelService
import common.ServiceHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles the panel store, key tag gateway and dispatcher for giving a person a key tag, like
 * app.keytags' CheckKeyTagUseCase and DeleteKeyTagUseCase.
 */
class AssignKeyTagUseCase(
    val panelRepository: PanelService,
    val keyTagGateway: ServiceHolder,
    val dispatcher: CoroutineDispatcher,
)
