package actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ActivityStep1Binding;
import app.forms.validation.FieldValidator;
import app.onboarding.listeners.SignUpStep1ContinuationKt;
import app.ui.toolbar.EditTextUtils;
import app.views.ViewUtils;

import com.selvozo.tc.ui.registration.Step1Activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The registration's first step (Step1Activity, kind 1): with the customer number and the mobile
 * phone number filled in, the next button gives way to the loader and the step is sent
 * (submitSignUpStep1, which opens the second step or shows the error).
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 1) {
            return;
        }
        Step1Activity activity = (Step1Activity) target;
        ActivityStep1Binding binding = activity.binding;
        boolean customerNumberGiven = FieldValidator.validateInput(binding.customerNumberInput, activity.getTranslationService());
        if (customerNumberGiven && FieldValidator.validateInput(binding.phoneInput, activity.getTranslationService())) {
            ViewUtils.hide(binding.nextButton);
            ViewUtils.show(binding.step1Loader);
            String customerNumber = EditTextUtils.getTrimmedText(binding.customerNumberInput);
            String phone = EditTextUtils.getTrimmedText(binding.phoneInput);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SignUpStep1ContinuationKt.submitSignUpStep1(activity, customerNumber, phone, binding, continuation));
        }
    }
}
