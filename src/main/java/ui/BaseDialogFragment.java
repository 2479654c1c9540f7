package ui;

import app.hilt.HiltEntryDialogFragment;
import app.permanent.PermanentDetailInjector;
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment;

/**
 * Base for JupiterPermanentUserFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class BaseDialogFragment extends HiltEntryDialogFragment {
    public BaseDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((PermanentDetailInjector) component).injectJupiterPermanentUserFragment((JupiterPermanentUserFragment) this);
    }
}
