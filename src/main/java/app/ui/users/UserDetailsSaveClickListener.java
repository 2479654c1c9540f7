/*
 * Click handler whose outcome depends on activity.panelModifiable. When it is true, the handler
 * hides the delete and resend-invite buttons, shows the loader, and passes a
 * ResendInviteContinuation to H_2.e(activity).b. Otherwise it only shows an alert built from
 * translated strings.
 */
package app.ui.users;

import app.binding.AbstractRegistrationBinding;

import views.ViewUtils;

import Hf.H_2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.session.RealTranslationService;

import com.selvozo.commons.views.Loader;
import com.selvozo.models.AppUser;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailsSaveClickListener implements View.OnClickListener {

    public UserDetailsSaveClickListener(UserDetailsActivity activity, AppUser user) {
        super();
        this.activity = activity;
        this.user = user;
    }

    public final UserDetailsActivity activity;
    public final AppUser user;

    @Override
    public final void onClick(View view) {
        UserDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUser appUser = user;
        // The binding is fetched from the activity at click time rather than captured, so it is
        // whatever getBinding returns when the user taps.
        AbstractRegistrationBinding binding = activity.getBinding();
        if (activity.panelModifiable) {
            TextView textView = binding.label1;
            Intrinsics.checkNotNullExpressionValue(textView, "deleteButton");
            ViewUtils.hide(textView);
            TextView textView2 = binding.label4;
            Intrinsics.checkNotNullExpressionValue(textView2, "resendInviteButton");
            ViewUtils.hide(textView2);
            Loader loader = binding.loader1;
            Intrinsics.checkNotNullExpressionValue(loader, "saveUserLoader");
            ViewUtils.show(loader);
            H_2.e(activity).b(new ResendInviteContinuation(activity, appUser, binding, null));
        } else {
            // The cast assumes getTranslationService returns a RealTranslationService; the title,
            // message and button text are resource ids resolved through it.
            RealTranslationService translations = (RealTranslationService) activity.getTranslationService();
            String title = translations.resolveString(2131953456);
            String content = translations.resolveString(2131953455);
            String buttonText = translations.resolveString(2131951727);
            // The neutral button has no listener, so tapping it just dismisses the dialog and
            // nothing else changes.
            new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setIcon(android.R.drawable.ic_dialog_alert).setNeutralButton(buttonText, null).show();
        }
    }
}
