/*
 * Dialog click handler that hides the views the null checks call deleteButton and
 * resendInviteButton and shows the saveUserLoader. It then hands a DeleteAppUserContinuation,
 * built from the activity, user and binding, to H_2.e(activity).b.
 */
package app.ui.users;

import app.binding.AbstractRegistrationBinding;

import views.ViewUtils;

import Hf.H_2;

import android.content.DialogInterface;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.models.AppUser;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteUserConfirmListener implements DialogInterface.OnClickListener {
    
    public DeleteUserConfirmListener(AbstractRegistrationBinding binding, UserDetailsActivity activity, AppUser user) {
        super();
        this.binding = binding;
        this.activity = activity;
        this.user = user;
    }

    public final AbstractRegistrationBinding binding;
    public final UserDetailsActivity activity;
    public final AppUser user;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AbstractRegistrationBinding binding = this.binding;
        // These Kotlin checks throw on a null captured value before any view is changed.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        UserDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUser appUser = user;
        TextView textView = binding.label1;
        Intrinsics.checkNotNullExpressionValue(textView, "deleteButton");
        // Both action buttons are hidden before the work is handed off, so neither can be tapped
        // again while the loader shows.
        ViewUtils.hide(textView);
        TextView textView2 = binding.label4;
        Intrinsics.checkNotNullExpressionValue(textView2, "resendInviteButton");
        ViewUtils.hide(textView2);
        Loader loader = binding.loader1;
        Intrinsics.checkNotNullExpressionValue(loader, "saveUserLoader");
        ViewUtils.show(loader);
        H_2.e(activity).b(new DeleteAppUserContinuation(activity, appUser, binding, null));
    }
}
