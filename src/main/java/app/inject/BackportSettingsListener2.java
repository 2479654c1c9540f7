/*
 * Context-available callback that forwards to the host's injectOnce, so a BackportSettingsBase
 * injects itself once it has a context; the host's flag turns any repeat call into a no-op.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BackportSettingsListener2 implements OnContextAvailableListener {
    public final BackportSettingsBase host;

    public BackportSettingsListener2(BackportSettingsBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.injectOnce();
    }
}
