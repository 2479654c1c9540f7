/*
 * Closes the PasswordActivity with finish() on click and sets no result of its own.
 */
package app.inject;

import android.app.Activity;
import android.view.View;

import com.selvozo.tc.ui.PasswordActivity;

public final class PasswordBackClickListener implements View.OnClickListener {
    public final PasswordActivity activity;

    public PasswordBackClickListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}
