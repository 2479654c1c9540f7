/*
 * Shared click listener in which the int action picks one handler and casts the stored target to
 * match, so a mismatched target throws ClassCastException. Action 0 enters the digit "8" on a
 * VerifyPin, action 1 acts on an AccountActivity and action 2 on a DalsaTroDialog. Any other value
 * acts on a WifiSettingsFragment.
 */
package app.inject;

import android.view.View;

import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroDialog;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;
import com.selvozo.trackingutils.TrackingEvent;

import dialogs.AccountDialogs;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // action selects which handler runs for the given target
        switch (this.action) {
            case 0: {
                VerifyPin pin = (VerifyPin) target;
                pin.addDigit("8");
                return;
            }
            case 1: {
                AccountActivity activity = (AccountActivity) target;
                // The event is tracked on every tap, before and regardless of the user's choice in
                // the dialog that AccountDialogs.show opens with a ConfirmedAction for this
                // activity.
                activity.getTracker().track(TrackingEvent.AccountAction.INSTANCE);
                AccountDialogs.show(activity, activity.getTranslationService(), new AccountActivity.ConfirmedAction(activity));
                return;
            }
            case 2: {
                DalsaTroDialog dialog = (DalsaTroDialog) target;
                // Consent is stored on the dialog first, so it is already DELAYED when r0 runs.
                dialog.setConsent(DalsaTroDialog.Consent.DELAYED);
                dialog.r0();
                return;
            }
            default: {
                WifiSettingsFragment fragment = (WifiSettingsFragment) target;
                O4.b_2.h(fragment).q();
                return;
            }
        }
    }
}
