/*
 * Runs as a no-argument action that sets a Settings checkpoint on the fragment's login and then
 * starts PanelSettingsFragment.
 */
package app.settings.actions

import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.PanelSettingsFragment

class NavigateToPanelSettings(private val fragment: SettingsFragment, private val callback: BaseAccountActivity) :
    () -> Unit {
    override fun invoke() {
        // Unlike the other settings actions here, this checkpoint call passes no third argument.
        fragment.login.setCheckpoint(callback, MainFragment.Settings)
        fragment.startWithFragment(PanelSettingsFragment::class.java)
    }
}
