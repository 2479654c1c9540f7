package app.error;

import com.selvozo.crow.dialog.error.NoConnectionErrorDialog;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the no-connection error dialog. FragmentInjector implements it, writing the screen's fields.
 */
public interface TransactionInjector {
    void injectNoConnectionErrorDialog(NoConnectionErrorDialog noConnectionErrorDialog);
}
