package app.ui.fragments;

import Ce.l_2;

import a2.k;

import android.view.View;

import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;
import com.selvozo.crow.home.people.models.ContactUsersModel;

import app.ui3.FragmentUtils;

/**
 * Shared listener for two screens: kind 0 needs an AlertState target, any other kind a
 * ContactUsersListForJupiterFragment, or the cast throws on click.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final androidx.fragment.app.c_2 target;

    public FragmentClickListener(int kind, androidx.fragment.app.c_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used while the contacts model has not loaded yet, so a null model never blocks adding a
        // contact.
        boolean maxedOutDefault = false;
        androidx.fragment.app.c_2 target = this.target;
        switch (this.kind) {
            case 0:
                AlertState.AlertStateNone companion = AlertState.NONE;
                k dialog = (AlertState) target;
                ve.k.g(dialog, "this$0");
                dialog.s0(false, false);
                return;
            default:
                l_2<Object>[] properties = ContactUsersListForJupiterFragment.delegatedProperties;
                ContactUsersListForJupiterFragment contactUsersListForJupiterFragment = (ContactUsersListForJupiterFragment) target;
                ve.k.g(contactUsersListForJupiterFragment, "this$0");
                ContactUsersModel contactUsersModel = (ContactUsersModel) contactUsersListForJupiterFragment.getViewModel().contactUsers.d();
                // A full contact list shows a message instead of opening the add screen.
                if (contactUsersModel != null ? contactUsersModel.hasMaxedOutContacts() : maxedOutDefault) {
                    contactUsersListForJupiterFragment.showMessage(2131953592);
                    return;
                }
                p2.a_2 actionToAddOrEditContactUser = new p2.a_2(2131296899);
                FragmentUtils.navigateDelayed(contactUsersListForJupiterFragment, actionToAddOrEditContactUser);
                return;
        }
    }
}
