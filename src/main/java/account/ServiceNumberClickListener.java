/*
 * Click handler for a service number: it records a ServiceNumberCall tracking event, then passes
 * the number to ExecutorPool.openServiceNumber with the activity as context.
 */
package account;

import android.view.View;

import app.inject.BaseAccountActivity;
import helpers.ExecutorPool;
import kotlinjvm.Intrinsics;

import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.trackingutils.TrackingEvent;

public final class ServiceNumberClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final String serviceNumber;

    public ServiceNumberClickListener(AccountActivity accountActivity, String str) {
        this.activity = accountActivity;
        this.serviceNumber = str;
    }

    @Override
    public final void onClick(View view) {
        int i = AccountActivity.NO_RESULT_CODE;
        BaseAccountActivity accountActivity = this.activity;
        Intrinsics.g(accountActivity, "this$0");
        String str = this.serviceNumber;
        Intrinsics.g(str, "$serviceNumber");
        // Tracking comes first, so the event is recorded even if opening the number then throws.
        accountActivity.getTracker().track(TrackingEvent.ServiceNumberCall.INSTANCE);
        ExecutorPool.openServiceNumber(accountActivity, str);
    }
}
