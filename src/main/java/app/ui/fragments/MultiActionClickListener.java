/*
 * Submits the forgot-password form on click: kind 1 validates the email field with the activity's
 * translation service and, when valid, shows the loader, hides the second button and launches
 * submitForgotPassword in the activity's lifecycle scope. Any other kind returns without doing
 * anything.
 */
package app.ui.fragments;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.FormBindingBase;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.forgot.ForgotPasswordActivity;
import com.selvozo.ui.widget.CustomArcButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.views.ViewUtils;
import app.validation.FieldValidator;
import app.forgotpassword.ForgotPasswordSubmitKt;
import app.ui.toolbar.EditTextUtils;

/**
 * Kind 1 needs a ForgotPasswordActivity target; a mismatched target fails the cast on click. The
 * shrinker's other kinds (an AlertState and an OnBoardingContactsFragment, over classes no file has;
 * those screens set their own listeners) are gone.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Takes target then kind, the reverse order of FragmentClickListener.
     */
    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                FormBindingBase value = activity.getBindingLazy().getValue();
                TextInputEditText email = value.inputField;
                // On an invalid email nothing here changes, so the loader and button keep their
                // current state.
                if (FieldValidator.validateEmail(email, activity.getTranslationService())) {
                    Loader loader = value.loader;
                    ViewUtils.show(loader);
                    CustomArcButton button = value.secondButton;
                    ViewUtils.hide(button);
                    TextInputEditText email1 = value.inputField;
                    // The text is captured before the launch, so the coroutine submits what was
                    // typed at click time.
                    String s = EditTextUtils.getText(email1);
                    // Launching in the lifecycle scope ties the submission to the activity, which
                    // cancels it when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ForgotPasswordSubmitKt.submitForgotPassword(activity, s, false, value, continuation));
                }
                return;
        }
    }
}
