/*
 * Result callback shared by AccountActivity and EvdavoSettingsActivity. It ignores the launch
 * result and triggers the target's one-time injection, choosing the cast by a mode fixed at
 * construction.
 */
package account;

import activityresult.LaunchResult;
import app.inject.ToolbarActivity;
import resultcallback.ResultCallback;

import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.settings.evdavo.EvdavoSettingsActivity;

/**
 * Shared result callback. Mode 0 needs an AccountActivity target and any other mode a
 * EvdavoSettingsActivity. A mismatched target fails with ClassCastException.
 */
public final class SettingsActionCallback implements ResultCallback {
    public final int mode;
    public final ToolbarActivity target;

    public SettingsActionCallback(ToolbarActivity toolbarActivity, int i) {
        this.target = toolbarActivity;
        this.mode = i;
    }

    @Override
    public final void onAction(LaunchResult result) {
        int i = this.mode;
        ToolbarActivity toolbarActivity = this.target;
        // Only 0 takes the account branch; every other value, negative ones included, is treated
        // as the settings screen.
        switch (i) {
            case 0:
                ((AccountActivity) toolbarActivity).injectOnce();
                return;
            default:
                ((EvdavoSettingsActivity) toolbarActivity).injectOnce();
                return;
        }
    }
}
