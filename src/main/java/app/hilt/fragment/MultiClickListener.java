/*
 * Routes clicks by kind to four screens: cancelling an arm dialog with the same result the back
 * key sends, opening a contacts editor, starting deactivation of a panel user from an edit
 * activity, and opening the admin access group in an app-users list.
 */
package app.hilt.fragment;

import android.view.View;

import androidx.core.os.BundleKt;

import app.inject.BaseAccountActivity;
import app.panel.user.DeactivatePanelUser;

import com.selvozo.models.AccessGroup;
import com.selvozo.models.PanelUser;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity;
import com.selvozo.tc.ui.settings.users.AppUsersFragment;

import androidx.fragment.app.FragmentKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// One listener class for several screens; kind selects which handler runs.
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ArmDialogFragment armDialogFragment = (ArmDialogFragment) target;
            Intrinsics.checkNotNullParameter(armDialogFragment, "this$0");
            // Posting the cancel result before dismissing matches ArmDialogKeyListener, so a
            // listener on the request key sees the same outcome for this button and the back key.
            FragmentKt.setFragmentResult(armDialogFragment, "arm.dialog.request.key", BundleKt.bundleOf(new Pair[]{new Pair("arm.dialog.result.key", "arm.dialog.result.cancel")}));
            armDialogFragment.dismiss();
        } else if (kind == 1) {
            Intrinsics.checkNotNullParameter((ContactsFragment) target, "this$0");
            ((ContactsFragment) target).openContactEditor(1);
            return;
        } else if (kind == 2) {
            int i2 = EditPanelCodeActivity.UNSET_INDEX;
            Intrinsics.checkNotNullParameter((EditPanelCodeActivity) target, "this$0");
            // The user extra is read on each click; without it the activity simply finishes.
            PanelUser panelUser = (PanelUser) ((EditPanelCodeActivity) target).getIntent().getSerializableExtra("user");
            if (panelUser != null) {
                // Deactivation goes through the password activity, carrying only the user's index
                // and type.
                BaseAccountActivity.Companion.startPasswordActivity((EditPanelCodeActivity) target, new DeactivatePanelUser(panelUser.getIndex(), panelUser.getType()));
            } else {
                ((EditPanelCodeActivity) target).finish();
            }
            return;
        } else {
            Intrinsics.checkNotNullParameter((AppUsersFragment) target, "this$0");
            ((AppUsersFragment) target).onAccessGroupClick(AccessGroup.ADMIN);
            return;
        }
    }
}
