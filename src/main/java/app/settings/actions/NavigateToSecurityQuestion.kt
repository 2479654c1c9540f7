/*
 * Runs as a no-argument action that sets a Settings checkpoint with a fixed numeric argument, then
 * starts SecurityQuestion1Fragment.
 */
package app.settings.actions

import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.SecurityQuestion1Fragment

class NavigateToSecurityQuestion(private val fragment: SettingsFragment, private val callback: BaseAccountActivity) :
    () -> Unit {
    override fun invoke() {
        // The checkpoint is recorded before the fragment starts, the same order the other
        // navigation actions use.
        fragment.login.setCheckpoint(callback, MainFragment.Settings, 2131953126)
        fragment.startWithFragment(SecurityQuestion1Fragment::class.java)
    }
}
