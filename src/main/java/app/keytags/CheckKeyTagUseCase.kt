/*
 * Bundles the panel store and key tag service holder that the key tag status poll reads.
 */
package app.keytags

import app.repository.PanelService
import common.ServiceHolder
import kotlinx.coroutines.CoroutineDispatcher

class CheckKeyTagUseCase(
    val panelStore: PanelService,
    val keyTagGateway: ServiceHolder,
    val dispatcher: CoroutineDispatcher,
)
