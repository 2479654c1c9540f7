package app.error.dialog;

import app.error.ErrorInjector;
import app.hilt.HiltEntryDialogFragment;

/**
 * Base for NoConnectionErrorFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltNoConnectionErrorFragment extends HiltEntryDialogFragment {
    public HiltNoConnectionErrorFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((ErrorInjector) component).injectNoConnectionError((NoConnectionErrorFragment) this);
    }
}
