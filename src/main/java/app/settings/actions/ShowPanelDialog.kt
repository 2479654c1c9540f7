/*
 * Runs as a no-argument action that shows a dialog through DialogHelper. It passes a
 * NavigateToWizard action and a PanelDialogCallback built from the value 1, the fragment and the
 * panel.
 */
package app.settings.actions

import app.inject.BaseAccountActivity
import app.ui4.DialogHelper
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.settings.SettingsFragment
import app.dialogs.PanelDialogCallback

class ShowPanelDialog(
    private val callback: BaseAccountActivity,
    private val fragment: SettingsFragment,
    private val panel: Panel,
) : () -> Unit {
    override fun invoke() {
        DialogHelper.showDialog(
            callback,
            NavigateToWizard(fragment, callback),
            PanelDialogCallback(1, fragment, panel),
        )
    }
}
