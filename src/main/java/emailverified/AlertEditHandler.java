package emailverified;

import app.dalsatro.EmailVerifiedInjector;
import app.hilt.HiltEntryDialogFragment;

/**
 * Hilt base of {@link EmailNotVerifiedFragment}: wraps its context and injects it once when attached.
 */
public abstract class AlertEditHandler extends HiltEntryDialogFragment {
    public AlertEditHandler() {
    }

    @Override
    protected final void inject(Object component) {
        ((EmailVerifiedInjector) component).injectEmailNotVerified((EmailNotVerifiedFragment) (Object) this);
    }
}
