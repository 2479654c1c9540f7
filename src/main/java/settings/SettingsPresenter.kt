package settings

import android.content.Intent
import app.inject.BaseAccountActivity
import app.settings.actions.NavigateToDalsaTro
import app.settings.actions.NavigateToPanelCodesFragment
import app.settings.actions.NavigateToPanelSettings
import app.settings.actions.NavigateToSecurityQuestion
import app.settings.actions.NavigateToWifiSettings
import app.settings.actions.NavigateToWizard
import app.ui4.DialogHelper
import com.selvozo.crow.R
import com.selvozo.models.MainFragment
import com.selvozo.models.Panel
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.home.settings.SettingsPage
import com.selvozo.tc.ui.settings.ContactsFragment
import com.selvozo.tc.ui.settings.codes.PanelCodesFragment
import com.selvozo.tc.ui.settings.evdavo.EvdavoSettingsActivity
import com.selvozo.tc.ui.settings.DirectionsFragment
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment
import com.selvozo.tc.ui.settings.users.AppUsersFragment
import com.selvozo.ui.start.StartActivity

/**
 * What the older settings home's rows do: each page is opened after the settings checkpoint is
 * recorded (through app/settings/actions where the screen has one), and logging out asks first.
 */
class SettingsPresenter(private val fragment: SettingsFragment) {

    /** The panel the screen shows last; the panel users rows open its codes. */
    var panel: Panel? = null

    private val activity: BaseAccountActivity get() = fragment.requireActivity() as BaseAccountActivity

    fun navigateTo(page: SettingsPage) {
        val host = activity
        when (page) {
            SettingsPage.PanelSettings -> NavigateToPanelSettings(fragment, host).invoke()
            SettingsPage.SecurityQuestion -> NavigateToSecurityQuestion(fragment, host).invoke()
            SettingsPage.DalsaTro -> NavigateToDalsaTro(fragment, host).invoke()
            SettingsPage.Wifi -> NavigateToWifiSettings(fragment, host).invoke()
            SettingsPage.ContactPersons -> open(host, R.string.title_contact_persons, ContactsFragment::class.java)
            SettingsPage.AppUsers -> open(host, R.string.choose_app_user, AppUsersFragment::class.java)
            SettingsPage.LockWizardSettings -> open(host, R.string.manage_locks_settings, LocksSettingsFragment::class.java)
            SettingsPage.Smartplugs -> {
                fragment.login.setCheckpoint(host, MainFragment.Settings, R.string.evdavo)
                host.startActivity(Intent(host, EvdavoSettingsActivity::class.java))
            }
            SettingsPage.Notifications -> open(host, R.string.notifications_page_title, NotificationsFragment::class.java)
        }
    }

    /** The panel's users with their roles: the panel codes screen, with the panel's code length. */
    fun onManagePanelUserRoles() = openPanelCodes()

    /** Adding a panel user goes through the same panel codes screen. */
    fun onAddUserClick() = openPanelCodes()

    private fun openPanelCodes() {
        val shown = panel ?: return
        val direction = NavigateToPanelCodesFragment(shown.supportsTemporaryPanelUsers, shown.panelCodeLength)
        fragment.startVerifyPinForFragment(direction.arguments, PanelCodesFragment::class.java)
    }

    /** The fire directions: the older directions page, past the PIN check. */
    fun manageFireDirections(host: BaseAccountActivity) =
        open(host, R.string.manage_fire_directions, DirectionsFragment::class.java)

    /** The panel's installation wizard, started through the PIN check. */
    fun showPanelDialog(host: BaseAccountActivity, panel: Panel) {
        NavigateToWizard(fragment, host).invoke()
    }

    /** Asks to confirm, then signs out and goes back to the start screen. */
    fun logout(host: BaseAccountActivity) {
        DialogHelper.show(host, fragment.parentFragmentManager) {
            host.login.logout()
            host.startActivity(
                Intent(host, StartActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private fun open(host: BaseAccountActivity, titleId: Int, type: Class<*>) {
        fragment.login.setCheckpoint(host, MainFragment.Settings, titleId)
        fragment.startWithFragment(type)
    }
}
