/*
 * Activity base that injects itself once: a listener added in the constructor calls injectOnce
 * when a context exists, passing this activity as a BackportSettingsActivity to the component.
 */
package app.inject;

import com.selvozo.tc.ui.BackportSettingsActivity;

public abstract class BackportSettingsBase extends BaseAccountActivity {
    public boolean injected2;

    public BackportSettingsBase() {
        this.injected2 = false;
        addOnContextAvailableListener(new BackportSettingsListener2(this));
    }

    @Override
    public final void injectOnce() {
        if (!this.injected2) {
            // The flag is set before injecting, so a failed injection is not retried.
            this.injected2 = true;
            ((BackportSettingsListener) generatedComponent()).run((BackportSettingsActivity) this);
        }
    }
}
