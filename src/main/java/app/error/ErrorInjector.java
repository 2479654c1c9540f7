package app.error;

import app.error.dialog.NoConnectionErrorFragment;

/**
 * HiltNoConnectionErrorFragment casts its generated component to this to inject a
 * NoConnectionErrorFragment.
 */
public interface ErrorInjector {
    void injectNoConnectionError(NoConnectionErrorFragment noConnectionErrorFragment);
}
