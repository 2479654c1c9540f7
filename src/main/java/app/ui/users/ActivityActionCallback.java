/*
 * Callback that calls injectOnce on its target activity, with the concrete activity type chosen by
 * kind.
 */
package app.ui.users;

import app.inject.ToolbarActivity;

import com.selvozo.tc.ui.settings.users.UserDetailsActivity;
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity;

public final class ActivityActionCallback implements f.b_2 {
    public ActivityActionCallback(ToolbarActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final ToolbarActivity target;

    @Override
    public final void a(d.j_2 result) {
        // kind 0 casts target to UserDetailsActivity, and any other value casts it to
        // WizardDirectionsActivity, so a mismatched target throws ClassCastException.
        switch (kind) {
        case 0: {
            ((UserDetailsActivity)target).injectOnce();
        }
        break;
        default: {
            ((WizardDirectionsActivity)target).injectOnce();
        }
        break;
        }
    }
}
