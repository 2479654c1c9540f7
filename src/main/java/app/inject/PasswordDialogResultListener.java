package app.inject;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;

import callback.PasswordResultCallback;

/**
 * Maps the dialog's result bundle to a PasswordResult for the callback.
 */
public final class PasswordDialogResultListener implements FragmentResultListener {
    public final PasswordResultCallback callback;

    public PasswordDialogResultListener(PasswordResultCallback passwordResultCallback) {
        this.callback = passwordResultCallback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        PasswordResultCallback callback = this.callback;
        // An empty string still counts as Success; only an absent key or null counts as Cancel.
        String password = bundle.getString("password", null);
        // No password in the result means the dialog was cancelled
        if (password == null) {
            callback.invoke(PasswordResult.Cancel.INSTANCE);
        } else {
            callback.invoke(new PasswordResult.Success(password));
        }
    }
}
