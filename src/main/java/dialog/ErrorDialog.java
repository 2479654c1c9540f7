package dialog;

import app.error.dialog.ErrorDialogInjector;
import app.hilt.HiltEntryDialogFragment;
import com.selvozo.crow.dialog.error.NoConnectionErrorDialog;

/**
 * Base for NoConnectionErrorDialog. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class ErrorDialog extends HiltEntryDialogFragment {
    public ErrorDialog() {
    }

    @Override
    protected final void inject(Object component) {
        ((ErrorDialogInjector) component).injectNoConnectionErrorDialog((NoConnectionErrorDialog) this);
    }
}
