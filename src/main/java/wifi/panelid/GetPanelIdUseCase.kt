package wifi.panelid

import kotlinx.coroutines.CoroutineDispatcher as A_2
import app.repository.PanelService as PanelRepository

/**
 * Its panelRepository store supplies the panelIdFlow that GetPanelIdContinuation reads.
 */
class GetPanelIdUseCase(
    val panelRepository: PanelRepository,
    val dispatcher: A_2
)
