/*
 * Action 0 enters the digit "7" on a VerifyPin. Any other action deletes one timer on an
 * EditSmartplugTimerActivity and returns the remaining list as JSON.
 */
package app.inject;

import android.content.Intent;
import android.view.View;

import com.selvozo.models.util.Json;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.settings.evdavo.EditSmartplugTimerActivity;

import java.util.List;

public final class TimerClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAccountActivity target;

    public TimerClickListener(BaseAccountActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BaseAccountActivity target = this.target;
        // action selects which handler runs for the given target
        switch (this.action) {
            case 0: {
                VerifyPin pin = (VerifyPin) target;
                pin.addDigit("7");
                return;
            }
            default: {
                EditSmartplugTimerActivity activity = (EditSmartplugTimerActivity) target;
                List timers = activity.getTimers();
                String plugSerial = activity.getIntent().getStringExtra("com.selvozo.intent.extra.plug_serial");
                // A null or empty plug serial, or a null timer list, finishes the activity without
                // setting any result.
                if ((plugSerial == null ? "" : plugSerial).length() == 0 || timers == null) {
                    activity.finish();
                } else {
                    int timerIndex = activity.getIntent().getIntExtra("com.selvozo.intent.extra.timer_index", -1);
                    // The index extra defaults to -1, so when no index is given nothing is
                    // removed. Because the List is raw, the int argument calls remove(int): index
                    // 1 of three timers leaves two. An index past the end throws
                    // IndexOutOfBoundsException.
                    if (timerIndex >= 0) {
                        timers.remove(timerIndex);
                    }
                    activity.setResult(-1,
                            new Intent()
                            .putExtra("com,sector.intent.extra.timers_json", Json.INSTANCE.serialize(timers)));
                    activity.finish();
                }
                return;
            }
        }
    }
}
