package app.onboarding.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.registration.Step2Activity;
import com.selvozo.ui.widget.CustomArcButton;

import app.binding.ActivityStep2Binding;

import app.ui.toolbar.EditTextUtils;

import app.resources.ResourceProvider;

import app.forms.errors.FieldErrorDisplay;

import app.views.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * handlerType 0 needs a Step2Activity; a mismatched pair throws ClassCastException on click. The
 * shrinker's other kinds (an OnBoardingDirectionsFragment and an OnBoardingSecurityQuestionFragment,
 * over names no file has; those screens set their own listeners) are gone.
 */
public final class OnboardingClickHandler implements View.OnClickListener {

  public final Object onboardingFragment;
  public final int handlerType;

  public OnboardingClickHandler(final Object assignedFragment, final int type) {
    handlerType = type;
    onboardingFragment = assignedFragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (handlerType) {
      case 0: {
        // check the code input, and verify it (step 2)
        final Step2Activity activity = (Step2Activity) onboardingFragment;
        final TextInputEditText codeInput = activity.binding.codeInput;
        final ResourceProvider resourceProvider = activity.getTranslationService();
        final String code = codeInput.getText().toString();
        // If the code is blank, only an error is shown and no verification starts.
        if (StringsKt.isBlank(code)) {
          FieldErrorDisplay.showError(codeInput, 2131953465, resourceProvider);
        } else {
          FieldErrorDisplay.clearError(codeInput);
          final ActivityStep2Binding binding = activity.binding;
          final TextInputEditText text = binding.codeInput;
          final String enteredCode = EditTextUtils.getText(text);
          final CustomArcButton button = binding.nextButton;
          // The button is hidden and the loader shown before the task starts, so the code cannot
          // be submitted again while it runs.
          ViewUtils.hide(button);
          final Loader loader = binding.codeLoader;
          ViewUtils.show(loader);
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  (scope, continuation) -> SignUpStep2ContinuationKt.submitSignUpStep2(activity, enteredCode, binding, continuation));
        }
        break;
      }
    }
  }
}
