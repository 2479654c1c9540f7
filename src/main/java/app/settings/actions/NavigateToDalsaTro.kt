/*
 * Runs as a no-argument action. When invoked, it sets a Settings checkpoint on the fragment's
 * login, passing the activity and a fixed numeric argument, then opens DalsaTroSettingsFragment.
 */
package app.settings.actions

import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroSettingsFragment

class NavigateToDalsaTro(private val fragment: SettingsFragment, private val callback: BaseAccountActivity) :
    () -> Unit {
    override fun invoke() {
        // The checkpoint is recorded before the new fragment is started.
        fragment.login.setCheckpoint(callback, MainFragment.Settings, 2131953499)
        fragment.startWithFragment(DalsaTroSettingsFragment::class.java)
    }
}
