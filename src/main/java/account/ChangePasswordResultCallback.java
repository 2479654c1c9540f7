/*
 * Result callback that ignores whatever launch result arrives and runs the
 * ChangePasswordActivity's one-time injection each time it is invoked.
 */
package account;

import activityresult.LaunchResult;
import resultcallback.ResultCallback;

import com.selvozo.tc.ui.account.ChangePasswordActivity;

public final class ChangePasswordResultCallback implements ResultCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordResultCallback(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onAction(LaunchResult result) {
        this.activity.injectOnce();
    }
}
