/*
 * Runs as a no-argument action that sets a Settings checkpoint, then asks for PIN validation
 * before launching the wizard activity.
 */
package app.settings.actions

import android.content.Intent
import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity

class NavigateToWizard(private val fragment: SettingsFragment, private val callback: BaseAccountActivity) :
    () -> Unit {
    override fun invoke() {
        fragment.login.setCheckpoint(callback, MainFragment.Settings, 2131952152)
        // The Intent uses the activity as its context. It is passed to startPinValidation rather
        // than started directly.
        fragment.startPinValidation(Intent(callback, WizardDirectionsActivity::class.java))
    }
}
