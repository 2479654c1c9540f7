/*
 * Handles a dialog button click by closing the dialog the click came from.
 */
package app.people.dialogs;

import android.content.DialogInterface;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener
{
    public final int mode;

    public DismissDialogListener(int Mode) {
        this.mode = Mode;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i_PageBack = this.mode;
        // Mode 0 and every other mode take the same branch, so any click dismisses the dialog,
        // whatever button index i is.
        switch (i_PageBack)
        {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
