package wifi.panelid

import Hf.A_2
import app.panel.PanelRepository

/**
 * Its panelRepository store supplies the panelIdFlow that GetPanelIdContinuation reads.
 */
class GetPanelIdUseCase(
    val panelRepository: PanelRepository,
    val dispatcher: A_2
)
