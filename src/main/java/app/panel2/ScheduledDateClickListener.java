/*
 * Opens a date-change screen for the scheduled panel. It picks between two screens according to
 * whether the fragment allows the installation date to be changed.
 */
package app.panel2;

import Ce.l_2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate;
import com.selvozo.tc.ui.scheduled.ScheduledChangeDateCall;

import ve.k;

public final class ScheduledDateClickListener implements View.OnClickListener {
  public ScheduledDateClickListener(@NonNull ScheduledPanelFragment fragment, @NonNull ValdelixActivity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }

  public final ScheduledPanelFragment fragment;
  public final ValdelixActivity activity;

  @Override
  public final void onClick(View v) {
    l_2<Object>[] properties = ScheduledPanelFragment.PROPERTIES;

    k.g(fragment, "this$0");

    int defaultValue;
    Intent intent;
    // The flag is read at click time, so a change to it after construction still affects which
    // screen opens.
    if (fragment.canChangeInstallationDate) {
      defaultValue = ScheduledChangeDate.DEFAULT_VALUE;
      String startDate = fragment.bookedStartDate;
      k.g(startDate, "startDate");
      intent = new Intent(activity, ScheduledChangeDate.class);
      // The booked start date travels as the extra keyed "extra.booked.start.date" on the intent
      // built for the date screen.
      intent = intent.putExtra("extra.booked.start.date", startDate);
      k.f(intent, "putExtra(...)");
      activity.activityResultLauncher.a(intent);
    } else {
      defaultValue = ScheduledChangeDateCall.DEFAULT_VALUE;
      // This path adds no extras and starts the screen directly through startActivity.
      activity.startActivity(new Intent(activity, ScheduledChangeDateCall.class));
    }
  }

}
