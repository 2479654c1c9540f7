/*
 * Single click listener shared by three screens, with the action chosen by kind. Kind 0 opens the
 * contact editor with argument 2. Kind 1 starts the password flow to delete the panel user carried
 * in the activity's intent. Any other value selects the USER access group. The target is cast to
 * the matching screen type, so it must match the kind passed to the constructor.
 */
package app.settings.ui;

import android.view.View;

import com.selvozo.models.AccessGroup;
import com.selvozo.models.PanelUser;
import com.selvozo.tc.ui.settings.ContactsFragment;
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity;
import com.selvozo.tc.ui.settings.users.AppUsersFragment;

import app.inject.BaseAccountActivity;

import app.panel.user.DeletePanelUser;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ContactsFragment) this.target).openContactEditor(2);
                break;
            case 1:
                EditPanelCodeActivity activity = (EditPanelCodeActivity) this.target;
                PanelUser user = (PanelUser) activity.getIntent().getSerializableExtra("user");
                // Example: an activity started without a "user" extra gets null here, so it just
                // finishes instead of starting the delete flow.
                if (user != null) {
                    BaseAccountActivity.Companion.startPasswordActivity(activity, new DeletePanelUser(user.getIndex(), user.getType()));
                } else {
                    activity.finish();
                }
                break;
            default:
                ((AppUsersFragment) this.target).onAccessGroupClick(AccessGroup.USER);
                break;
        }
    }

    public MultiClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
