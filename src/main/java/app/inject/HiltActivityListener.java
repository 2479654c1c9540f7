/*
 * Context-available callback that triggers HiltComponentActivity.injectOnce; the call is virtual,
 * so a subclass override of injectOnce is the one that runs.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltActivityListener implements OnContextAvailableListener {
    public final HiltComponentActivity host;

    public HiltActivityListener(HiltComponentActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.injectOnce();
    }
}
