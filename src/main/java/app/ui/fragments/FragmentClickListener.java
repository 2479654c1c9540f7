/*
 * Handles clicks for two screens by kind: kind 0 dismisses the target dialog, and any other kind
 * either shows message 2131953592 when the contacts screen's public contact model reports
 * maxed-out contacts, or navigates to action 2131296899 through FragmentUtils.navigateDelayed.
 */
package app.ui.fragments;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;
import com.selvozo.crow.home.people.models.ContactUsersModel;

import app.ui3.FragmentUtils;

/**
 * Shared listener for two screens: kind 0 needs a dialog target (AlertState's), any other kind a
 * ContactUsersListForJupiterFragment, or the cast throws on click.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final Fragment target;

    /**
     * Arguments run kind then target, the reverse of ActionClickListener and
     * MultiActionClickListener, which take target first.
     */
    public FragmentClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean maxedOutDefault = false;
        Fragment target = this.target;
        switch (this.kind) {
            case 0:
                DialogFragment dialog = (DialogFragment) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                ContactUsersListForJupiterFragment contactUsersListForJupiterFragment = (ContactUsersListForJupiterFragment) target;
                Intrinsics.checkNotNullParameter(contactUsersListForJupiterFragment, "this$0");
                // The value is read at click time, so it reflects the latest model the view model
                // holds.
                ContactUsersModel contactUsersModel = contactUsersListForJupiterFragment.getViewModel().getContactUsersPublic().getValue();
                // A model not yet set counts as not maxed out, because maxedOutDefault is false,
                // so the click navigates.
                if (contactUsersModel != null ? contactUsersModel.hasMaxedOutContacts() : maxedOutDefault) {
                    contactUsersListForJupiterFragment.showMessage(2131953592);
                    return;
                }
                // The directions carry only the action id, with no arguments.
                ActionOnlyNavDirections actionToAddOrEditContactUser = new ActionOnlyNavDirections(2131296899);
                FragmentUtils.INSTANCE.navigateDelayed(contactUsersListForJupiterFragment, actionToAddOrEditContactUser);
                return;
        }
    }
}
