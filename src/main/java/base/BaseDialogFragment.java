package base;

import app.hilt.HiltEntryDialogFragment;
import app.terms.TermsInjector;
import com.selvozo.crow.dialog.terms.TermsDialog;

/**
 * Base for TermsDialog. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class BaseDialogFragment extends HiltEntryDialogFragment {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((TermsInjector) component).injectTermsDialog((TermsDialog) this);
    }
}
