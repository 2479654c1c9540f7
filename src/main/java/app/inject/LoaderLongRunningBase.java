/*
 * Activity base that registers a context-available listener in its constructor. On the first
 * injectOnce call, it injects itself as a LoaderLongRunningActivity through
 * LoaderLongRunningActivityInjector.
 */
package app.inject;

import com.selvozo.tc.ui.LoaderLongRunningActivity;

public abstract class LoaderLongRunningBase extends BaseAccountActivity {
    public boolean injected4;

    public LoaderLongRunningBase() {
        this.injected4 = false;
        addOnContextAvailableListener(new LoaderActivityListener(this));
    }

    @Override
    public final void injectOnce() {
        if (!this.injected4) {
            this.injected4 = true;
            ((LoaderLongRunningActivityInjector) generatedComponent()).inject((LoaderLongRunningActivity) this);
        }
    }
}
