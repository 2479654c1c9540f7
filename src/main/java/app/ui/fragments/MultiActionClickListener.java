package app.ui.fragments;

import Ce.l_2;

import Hf.H_2;

import app.binding.FormBindingBase;

import android.os.BaseBundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment;
import com.selvozo.tc.ui.forgot.ForgotPasswordActivity;
import com.selvozo.ui.widget.CustomArcButton;

import he.j_2;

import ve.k;

import app.ui.views.ViewUtils;
import app.util.ExecutorPool;
import app.validation.FieldValidator;
import app.forgotpassword.ForgotPasswordSubmit;
import app.ui.toolbar.EditTextUtils;

/**
 * Kind 0 needs an AlertState target, kind 1 a ForgotPasswordActivity, and any other kind an
 * OnBoardingContactsFragment; a mismatched target fails the cast on click.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertState.AlertStateNone alertStateNone = AlertState.NONE;
                androidx.fragment.app.c_2 fragment = (AlertState) this.target;
                k.g(fragment, "this$0");
                BaseBundle bundle = fragment.x;
                String string;
                // Does nothing when the fragment has no arguments bundle or the bundle has no
                // "CustomerNumber" entry.
                if (bundle == null || (string = bundle.getString("CustomerNumber")) == null) {
                    return;
                }
                ExecutorPool.launchWithCustomerNumber(fragment.k0(), string);
                return;
            case 1:
                int zero = ForgotPasswordActivity.zero;
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                k.g(activity, "this$0");
                FormBindingBase value = (FormBindingBase) ((j_2) activity.bindingLazy).getValue();
                TextInputEditText email = value.inputField;
                k.f(email, "email");
                // Invalid email leaves the form unchanged; only valid input swaps the button for
                // the loader and starts the submit.
                if (FieldValidator.validateEmail(email, activity.getTranslationService())) {
                    Loader loader = value.loader;
                    k.f(loader, "resetLoader");
                    ViewUtils.show(loader);
                    CustomArcButton button = value.secondButton;
                    k.f(button, "resetByEmailButton");
                    ViewUtils.hide(button);
                    TextInputEditText email1 = value.inputField;
                    k.f(email1, "email");
                    // Reads the same field that was just validated.
                    String s = EditTextUtils.textOf(email1);
                    H_2.e(activity).b(new ForgotPasswordSubmit(activity, s, false, value, null));
                }
                return;
            // Every kind other than 0 and 1, including negative values, ends up here.
            default:
                l_2<Object>[] properties = OnBoardingContactsFragment.delegatedProperties;
                OnBoardingContactsFragment onBoardingContactsFragment = (OnBoardingContactsFragment) this.target;
                k.g(onBoardingContactsFragment, "this$0");
                O4.b_2.h(onBoardingContactsFragment).o(new p2.a_2(2131296812));
                return;
        }
    }
}
