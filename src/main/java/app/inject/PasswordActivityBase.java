/*
 * Activity base whose constructor registers an IndexedActivityListener of kind 0, which calls
 * injectOnce; the first call injects this activity as a PasswordActivity through
 * PasswordActivityInjector.
 */
package app.inject;

import com.selvozo.tc.ui.PasswordActivity;

public abstract class PasswordActivityBase extends BaseAccountActivity {
    public boolean injected5;

    public PasswordActivityBase() {
        this.injected5 = false;
        addOnContextAvailableListener(new IndexedActivityListener(this, 0));
    }

    @Override
    public final void injectOnce() {
        if (!this.injected5) {
            this.injected5 = true;
            ((PasswordActivityInjector) generatedComponent()).inject((PasswordActivity) this);
        }
    }
}
