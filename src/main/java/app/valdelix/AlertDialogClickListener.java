/*
 * Handles a view click in one of two ways, chosen by an integer kind. Kind 0 treats the source as
 * a Kotlin Function0 and runs it. Any other kind treats the source as an
 * EditContactDialogJupiterFragment and shows an AlertDialog whose title, message and button labels
 * come from the fragment's translation service. The contact's name from the view model is
 * formatted into the message, the positive button goes to an SmsCodeConfirmListener for that
 * fragment, and the negative button goes to a DismissDialogListener.
 */
package app.valdelix;

import android.app.AlertDialog;
import android.view.View;

import app.people.dialogs.DismissDialogListener;
import app.people.dialogs.SmsCodeConfirmListener;
import app.session.RealTranslationService;

import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactViewModel;
import com.selvozo.tc.ui.home.TopBar;

import app.resources.ResourceProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AlertDialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 runs a function, and every other value shows the dialog.
     */
    public final int kind;
    /**
     * Must match kind: a Function0 for kind 0, otherwise an EditContactDialogJupiterFragment, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object source;

    public AlertDialogClickListener(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                Function0 function = (Function0) source;
                Intrinsics.checkNotNullParameter(function, "$function");
                function.invoke();
                return;
            }
            default: {
                // One-slot argument array that is filled with the contact name and passed to
                // formatResource for the message.
                Object[] args = new Object[1];
                EditContactDialogJupiterFragment fragment = (EditContactDialogJupiterFragment) source;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SmsCodeConfirmListener confirmListener = new SmsCodeConfirmListener(fragment);
                EditContactViewModel viewModel = fragment.getViewModel();
                String title = ((RealTranslationService) fragment.getResourceProvider()).getString(2131952147);
                ResourceProvider provider = fragment.getResourceProvider();
                args[0] = viewModel.getContact().getName();
                String message = ((RealTranslationService) provider).formatResource(Arrays.copyOf(args, 1), 2131952146);
                String positiveText = ((RealTranslationService) fragment.getResourceProvider()).getString(2131953151);
                String negativeText = ((RealTranslationService) fragment.getResourceProvider()).getString(2131951976);
                // The dialog is built on the fragment's required context, which throws
                // IllegalStateException if the fragment is not attached.
                new AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message).setPositiveButton(positiveText, confirmListener)
                        .setNegativeButton(negativeText, new DismissDialogListener(0)).show();
                return;
            }
        }
    }
}
