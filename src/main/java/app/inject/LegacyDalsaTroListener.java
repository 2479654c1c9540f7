/*
 * Context-available callback registered for a LegacyDalsaTroActivity; the activity's own
 * injectOnce decides whether injection still has to run.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;

/**
 * Forwards the callback to LegacyDalsaTroActivity.injectOnce.
 */
public final class LegacyDalsaTroListener implements OnContextAvailableListener {
    public final LegacyDalsaTroActivity activity;

    public LegacyDalsaTroListener(LegacyDalsaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
