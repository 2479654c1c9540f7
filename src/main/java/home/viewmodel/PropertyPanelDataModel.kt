package home.viewmodel

import com.selvozo.models.ArmStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus

/**
 * What the home card of one panel is drawn from: its status, the panel, the arm status the slider
 * asks for (null while none) and whether the card is open.
 */
data class PropertyPanelDataModel(
    val panelStatus: PanelStatus,
    val panel: Panel?,
    val armStatus: ArmStatus?,
    val expanded: Boolean,
)
