package app.ui.fragments;

import Ce.l_2;

import android.app.Activity;
import android.view.View;

import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment;
import com.selvozo.tc.ui.forgot.ForgotPasswordActivity;

import ve.k;

import app.util.ExecutorPool;

/**
 * Kind 0 needs an IconBadgeKt target, kind 1 a ForgotPasswordActivity, and any other kind an
 * OnBoardingContactsFragment; each branch casts and throws on a mismatch.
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
            case 0:
                IconBadgeKt.Companion companion = IconBadgeKt.Companion;
                androidx.fragment.app.c_2 fragment = (IconBadgeKt) this.target;
                k.g(fragment, "this$0");
                ExecutorPool.launch(fragment.k0());
                return;
            case 1:
                int zero = ForgotPasswordActivity.zero;
                Activity activity = (ForgotPasswordActivity) this.target;
                k.g(activity, "this$0");
                activity.finish();
                return;
            // Every kind other than 0 and 1, including negative values, navigates here.
            default:
                l_2<Object>[] properties = OnBoardingContactsFragment.delegatedProperties;
                OnBoardingContactsFragment onBoardingContactsFragment = (OnBoardingContactsFragment) this.target;
                k.g(onBoardingContactsFragment, "this$0");
                O4.b_2.h(onBoardingContactsFragment).o(new p2.a_2(2131296809));
                return;
        }
    }
}
