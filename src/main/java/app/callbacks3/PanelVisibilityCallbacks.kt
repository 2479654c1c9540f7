/*
 * Declares callbacks that receive a PanelEvent when a panel is shown or hidden.
 */
package app.callbacks3

import app.ui.PanelEvent

interface PanelVisibilityCallbacks {
    fun onPanelShown(panel: PanelEvent)
    fun onPanelHidden(panel: PanelEvent)
}
