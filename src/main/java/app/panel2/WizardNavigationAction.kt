/*
 * Sends the user from the active panel screen to the wizard. It records a Home checkpoint, starts
 * the wizard activity, then saves the panel's id in preferences.
 */
package app.panel2

import android.content.Intent
import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity

class WizardNavigationAction(
    private val fragment: ActivePanelFragment,
    private val context: BaseAccountActivity,
    private val panel: Panel
) : Function0<Unit> {

    override fun invoke() {
        fragment.login.setCheckpoint(context, MainFragment.Home, 2131952152)
        fragment.startActivity(Intent(context, WizardDirectionsActivity::class.java))
        fragment.preferences.savePanelId(panel.panelId)
    }
}
