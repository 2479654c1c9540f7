/*
 * On a dialog button click, registers a handler on the edit-contact fragment that passes each
 * returned SMS code to the view model's deleteContact.
 */
package app.people.dialogs;

import kotlin.Unit;

import android.content.DialogInterface;

import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeConfirmListener implements DialogInterface.OnClickListener
{
    public final EditContactDialogJupiterFragment field;

    public SmsCodeConfirmListener(EditContactDialogJupiterFragment fragment) {
        this.field = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditContactDialogJupiterFragment this$0 = this.field;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The click itself deletes nothing; deleteContact runs when setResultListener calls the
        // lambda, which returns Unit.INSTANCE to satisfy the Kotlin function type.
        SmsCodeDialogKt.setResultListener(this$0, smsCode -> { this$0.getViewModel().deleteContact(smsCode); return Unit.INSTANCE; });
    }
}
