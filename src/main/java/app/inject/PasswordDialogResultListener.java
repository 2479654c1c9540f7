package app.inject;

import android.os.Bundle;

import callback.PasswordResultCallback;

/**
 * Maps the dialog's result bundle to a PasswordResult for the callback.
 */
public final class PasswordDialogResultListener implements a2.M_2 {
    public final PasswordResultCallback callback;

    public PasswordDialogResultListener(PasswordResultCallback passwordResultCallback) {
        this.callback = passwordResultCallback;
    }

    @Override
    public final void a(String requestKey, Bundle bundle) {
        PasswordResultCallback callback = this.callback;
        // An empty string still counts as Entered; only an absent key or null counts as Cancelled.
        String password = bundle.getString("password", null);
        // No password in the result means the dialog was cancelled
        if (password == null) {
            callback.invoke(PasswordResult.Cancelled.INSTANCE);
        } else {
            callback.invoke(new PasswordResult.Entered(password));
        }
    }
}
