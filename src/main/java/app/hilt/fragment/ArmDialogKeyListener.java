/*
 * Lets the back key close an arm dialog the same way its cancel button does, posting a cancel
 * result under the dialog's request key before dismissing it.
 */
package app.hilt.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ArmDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ArmDialogFragment dialog;

    public ArmDialogKeyListener(ArmDialogFragment armDialogFragment) {
        this.dialog = armDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        ArmDialogFragment armDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(armDialogFragment, "this$0");
        // Back key released: report a cancel result and close the dialog.
        if (keyEvent.getAction() != 1 || i != 4) {
            // Other keys, and the back key's down event, return false so the dialog handles them
            // normally; acting only on release means one press triggers this once, not twice.
            return false;
        }
        FragmentKt.setFragmentResult(armDialogFragment, "arm.dialog.request.key", BundleKt.bundleOf(new Pair("arm.dialog.result.key", "arm.dialog.result.cancel")));
        armDialogFragment.dismiss();
        return true;
    }
}
