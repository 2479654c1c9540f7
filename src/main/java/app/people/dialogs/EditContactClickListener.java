/*
 * Click handler that sends the user back out of the edit-contact dialog by delegating to the
 * fragment's navigateBack().
 */
package app.people.dialogs;

import android.view.View;

import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditContactClickListener implements View.OnClickListener
{
    public final EditContactDialogJupiterFragment fragment;

    public EditContactClickListener(EditContactDialogJupiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EditContactDialogJupiterFragment this$0 = this.fragment;
        // Fails fast on a null fragment reference, so navigateBack() is never reached on null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateBack();
    }
}
