package app.inject;

import com.selvozo.tc.ui.DiyInfoActivity;

/**
 * Forwards the callback to DiyInfoActivity.injectOnce.
 */
public final class DiyInfoActivityListener implements f.b_2 {
    public final DiyInfoActivity activity;

    public DiyInfoActivityListener(DiyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j_2 context) {
        activity.injectOnce();
    }
}
