/*
 * Context-available callback that forwards to LoaderLongRunningBase.injectOnce, whose flag turns
 * every call after the first into a no-op.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoaderActivityListener implements OnContextAvailableListener {
    public final LoaderLongRunningBase host;

    public LoaderActivityListener(LoaderLongRunningBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.injectOnce();
    }
}
