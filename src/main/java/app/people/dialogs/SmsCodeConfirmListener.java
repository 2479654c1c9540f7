package app.people.dialogs;

import app.cameras.refresh.ComposeCallbackLambda;

import android.content.DialogInterface;

import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

import ve.k;

/**
 * Keeps the fragment so the SMS code dialog can be opened from a dialog button.
 */
public final class SmsCodeConfirmListener implements DialogInterface.OnClickListener
{
    public final EditContactDialogJupiterFragment field;

    public SmsCodeConfirmListener(EditContactDialogJupiterFragment fragment) {
        this.field = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditContactDialogJupiterFragment this$0 = this.field;
        k.g(this$0, "this$0");
        SmsCodeDialogKt.showSmsCodeDialog(this$0, new ComposeCallbackLambda(this$0, 4), null, 6);
    }
}
