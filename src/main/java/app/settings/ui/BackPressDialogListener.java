/*
 * Dialog button listener that ignores which dialog and button fired and forwards every click to
 * the held activity's onBackPressed.
 */
package app.settings.ui;

import android.content.DialogInterface;

import app.inject.BaseAccountActivity;

public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final BaseAccountActivity activity;

    public BackPressDialogListener(BaseAccountActivity baseAccountActivity) {
        this.activity = baseAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.onBackPressed();
    }
}
