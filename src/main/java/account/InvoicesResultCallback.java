/*
 * Result callback that ignores the launch result and runs the InvoicesActivity's one-time
 * injection each time it is called.
 */
package account;

import activityresult.LaunchResult;
import resultcallback.ResultCallback;

import com.selvozo.tc.ui.account.InvoicesActivity;

public final class InvoicesResultCallback implements ResultCallback {
    public final InvoicesActivity activity;

    public InvoicesResultCallback(InvoicesActivity invoicesActivity) {
        this.activity = invoicesActivity;
    }

    @Override
    public final void onAction(LaunchResult result) {
        this.activity.injectOnce();
    }
}
