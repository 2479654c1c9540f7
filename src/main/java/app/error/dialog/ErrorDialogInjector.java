package app.error.dialog;

import com.selvozo.crow.dialog.error.NoConnectionErrorDialog;

/**
 * ErrorDialog casts its generated component to this to inject a NoConnectionErrorDialog.
 */
public interface ErrorDialogInjector {
    void injectNoConnectionErrorDialog(NoConnectionErrorDialog noConnectionErrorDialog);
}
