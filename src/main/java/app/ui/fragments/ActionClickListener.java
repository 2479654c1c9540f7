package app.ui.fragments;

import android.app.Activity;
import android.view.View;

import com.selvozo.tc.ui.forgot.ForgotPasswordActivity;

/**
 * Kind 1 needs a ForgotPasswordActivity target; the cast throws on a mismatch. The shrinker's other
 * kinds (an IconBadgeKt and an OnBoardingContactsFragment, over classes no file has; those screens
 * set their own listeners) are gone.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                Activity activity = (ForgotPasswordActivity) this.target;
                activity.finish();
                return;
        }
    }
}
