package actions

import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.panel.ActivePanelFragment

/**
 * The set-up wizard was declined for [panel]: it is not offered again for that panel.
 */
class WizardDeclineAction(
    private val fragment: ActivePanelFragment,
    private val panel: Panel,
) : () -> Unit {
    override fun invoke() = fragment.preferences.savePanelId(panel.panelId)
}
