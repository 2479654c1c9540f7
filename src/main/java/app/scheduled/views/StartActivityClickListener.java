/*
 * Click handler that starts one Intent from the ScheduledChangeDate screen it was built with; both
 * are fixed at construction, so every click launches the same Intent.
 */
package app.scheduled.views;

import android.content.Intent;
import android.view.View;

import com.selvozo.tc.ui.scheduled.ScheduledChangeDate;

public final class StartActivityClickListener implements View.OnClickListener {
    public final ScheduledChangeDate activity;
    public final Intent intent;

    public StartActivityClickListener(ScheduledChangeDate scheduledChangeDate, Intent intent2) {
        this.activity = scheduledChangeDate;
        this.intent = intent2;
    }

    @Override
    public final void onClick(View view) {
        ScheduledChangeDate scheduledChangeDate = this.activity;
        Intent intent2 = this.intent;
        // A null activity fails here with an exception before startActivity is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledChangeDate, "this$0");
        scheduledChangeDate.startActivity(intent2);
    }
}
