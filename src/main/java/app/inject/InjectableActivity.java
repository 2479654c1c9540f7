/*
 * Toolbar activity base that injects many different screens from one method. Each subclass passes
 * a fixed activityId to the constructor. injectOnce switches on that id, casts the Hilt component
 * to that screen's injector, and hands over this activity cast to the screen's class. A single
 * injected3 flag limits injection to one run per instance. A wrong id for the subclass fails a
 * cast at injection time.
 */
package app.inject;

import com.selvozo.tc.ui.DiyInfoActivity;
import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.TermsActivity;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.account.ChangePasswordActivity;
import com.selvozo.tc.ui.account.InvoicesActivity;
import com.selvozo.tc.ui.panels.PanelListActivity;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity;
import com.selvozo.tc.ui.settings.evdavo.EvdavoSettingsActivity;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;

import account.AccountActivityInjector;
import account.ChangePasswordActivityInjector;
import account.InvoicesActivityInjector;
import app.hilt.locks.LockSettingsActivityInjector;
import app.scheduled.views.ContactCallback;
import app.ui.users.UserDetailsInjector;
import app.wizard.WizardContactsActivityInjector;
import app.wizard.WizardDirectionsActivityInjector;
import app.wizard.WizardEditContactActivityInjector;
import app.wizard.WizardQuestion2ActivityInjector;
import panels.ui.PanelListActivityInjector;
import jalletor.SmartplugSettingsCallback;
import evdavo.EvdavoSettingsActivityInjector;

public abstract class InjectableActivity extends ToolbarActivity {
    /**
     * Shared by every branch. It is set before the injector runs, so a failed injection is not
     * retried on a later call.
     */
    public boolean injected3;
    /**
     * Final, so each instance always takes the same branch; the id and the concrete class must
     * agree.
     */
    public final int activityId;

    public InjectableActivity(int contentId, int activityId) {
        // contentId is passed straight to ToolbarActivity; injectOnce uses only activityId.
        super(contentId);
        this.activityId = activityId;
        this.injected3 = false;
    }

    /**
     * Runs whenever an inherited listener or other caller invokes injectOnce. After the first
     * call, every branch is a no-op, whatever the activityId.
     */
    @Override
    public final void injectOnce() {
        // 0 DiyInfo, 1 LegacyDalsaTro, 2 Terms, 3 Account, 4 ChangePassword, 5 Invoices, 6
        // PanelList, 7 ScheduledChangeContact, 8 LockSettings, 9 SmartplugSettings, 10
        // EvdavoSettings, 11 UserDetails, 12 WizardContacts, 13 WizardDirections, 14
        // WizardEditContact, default WizardQuestion2.
        switch (this.activityId) {
            // Each case follows the same steps: check injected3, set it, then cast
            // generatedComponent() to the branch's injector interface. If the component lacks that
            // interface, the cast throws ClassCastException.
            case 0:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((DiyInfoInjector) generatedComponent()).inject((DiyInfoActivity) this);
                    break;
                }
                break;
            // LegacyDalsaTroActivity (1) and PanelListActivity (6) now inject through their own bases
            // (BaseAccountActivity, HiltPanelListActivity), so no subclass passes these ids: the casts go through Object.
            case 1:
                // Casting through Object compiles even when the types are unrelated at compile
                // time; at run time it throws unless this really is a LegacyDalsaTroActivity.
                if (!this.injected3) {
                    this.injected3 = true;
                    ((LegacyDalsaTroActivityInjector) generatedComponent()).inject((LegacyDalsaTroActivity) (Object) this);
                    break;
                }
                break;
            case 2:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((TermsActivityInjector) generatedComponent()).inject((TermsActivity) this);
                    break;
                }
                break;
            // For example, activityId 3 casts the component to AccountActivityInjector and calls
            // injectActivity with this as an AccountActivity.
            case 3:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((AccountActivityInjector) generatedComponent()).injectActivity((AccountActivity) this);
                    break;
                }
                break;
            case 4:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((ChangePasswordActivityInjector) generatedComponent()).injectActivity((ChangePasswordActivity) this);
                    break;
                }
                break;
            case 5:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((InvoicesActivityInjector) generatedComponent()).injectActivity((InvoicesActivity) this);
                    break;
                }
                break;
            // As in case 1, the cast goes through Object, so it succeeds only for a
            // PanelListActivity instance.
            case 6:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((PanelListActivityInjector) generatedComponent()).injectActivity((PanelListActivity) (Object) this);
                    break;
                }
                break;
            // Here the entry point is ContactCallback.onContactSelected rather than an inject
            // method; it receives the activity as a ScheduledChangeContact.
            case 7:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((ContactCallback) generatedComponent()).onContactSelected((ScheduledChangeContact) this);
                    break;
                }
                break;
            case 8:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((LockSettingsActivityInjector) generatedComponent()).injectLockSettingsActivity((LockSettingsActivity) this);
                    break;
                }
                break;
            // In the same way, SmartplugSettingsCallback.onActivityReady serves as this screen's
            // entry point.
            case 9:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((SmartplugSettingsCallback) generatedComponent()).onActivityReady((SmartplugSettingsActivity) this);
                    break;
                }
                break;
            case 10:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((EvdavoSettingsActivityInjector) generatedComponent()).injectActivity((EvdavoSettingsActivity) this);
                    break;
                }
                break;
            case 11:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((UserDetailsInjector) generatedComponent()).injectUserDetails((UserDetailsActivity) this);
                    break;
                }
                break;
            // Cases 0, 1, 2, 12 to 14 and the default call inject, while 3 to 6 and 10 call
            // injectActivity; the method name depends on each injector interface.
            case 12:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((WizardContactsActivityInjector) generatedComponent()).inject((WizardContactsActivity) this);
                    break;
                }
                break;
            case 13:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((WizardDirectionsActivityInjector) generatedComponent()).inject((WizardDirectionsActivity) this);
                    break;
                }
                break;
            case 14:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((WizardEditContactActivityInjector) generatedComponent()).inject((WizardEditContactActivity) this);
                    break;
                }
                break;
            // Any id outside 0 to 14, such as 15 or -1, lands here and is treated as a
            // WizardQuestion2Activity.
            default:
                if (!this.injected3) {
                    this.injected3 = true;
                    ((WizardQuestion2ActivityInjector) generatedComponent()).inject((WizardQuestion2Activity) this);
                    break;
                }
                break;
        }
    }
}
