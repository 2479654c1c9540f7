/*
 * Kind 0 forwards the click to a TitleBar's right-button listener, passing the clicked view; any
 * other kind finishes a ScheduledChangeDateCall activity.
 */
package app.ui4;

import android.view.View;

import com.selvozo.tc.ui.controls.TitleBar;
import com.selvozo.tc.ui.scheduled.ScheduledChangeDateCall;

public final class DismissClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in onClick and fixes which type target must be.
     */
    public DismissClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TitleBar bar = (TitleBar) target;
                View.OnClickListener dismissClickListener = bar.getRightButtonListener();
                // A null right-button listener makes the click a no-op.
                if (dismissClickListener != null) {
                    dismissClickListener.onClick(v);
                }
                return;
            }
            default: {
                ScheduledChangeDateCall activity = (ScheduledChangeDateCall) target;
                activity.finish();
                return;
            }
        }
    }
}
