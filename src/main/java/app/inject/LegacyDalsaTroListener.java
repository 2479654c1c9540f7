package app.inject;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;

/**
 * Forwards the callback to LegacyDalsaTroActivity.injectOnce.
 */
public final class LegacyDalsaTroListener implements f.b_2 {
    public final LegacyDalsaTroActivity activity;

    public LegacyDalsaTroListener(LegacyDalsaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j_2 context) {
        activity.injectOnce();
    }
}
