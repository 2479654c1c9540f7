package app.onboarding.listeners;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsFragment;
import com.selvozo.crow.onboarding.directions.SmsCodeHandler;
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment;
import com.selvozo.tc.ui.registration.Step2Activity;
import com.selvozo.ui.widget.CustomArcButton;

import app.binding.ActivityStep2Binding;

import onboarding.directions.OnBoardingDirectionsUiState;
import onboarding.directions.SmsCodeErrorLogger;

import app.ui.toolbar.EditTextUtils;

import model.DirectionsError;
import model.DirectionsInfo;

import resources.ResourceProvider;

import validation.FieldErrorDisplay;

import views.ViewUtils;

/**
 * handlerType selects the branch and fixes what onboardingFragment must be: 0 for Step2Activity, 1
 * for OnBoardingDirectionsFragment, anything else for OnBoardingSecurityQuestionFragment. A
 * mismatched pair throws ClassCastException on click.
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
        final ResourceProvider resourceProvider = activity.getResourceProvider();
        final String code = codeInput.getText().toString();
        // If Af.u_2.F accepts the code, only an error is shown and no verification starts.
        if (Af.u_2.F(code)) {
          FieldErrorDisplay.showError(codeInput, 2131953465, resourceProvider);
        } else {
          FieldErrorDisplay.clearError(codeInput);
          final ActivityStep2Binding binding = activity.binding;
          final TextInputEditText text = binding.codeInput;
          final String enteredCode = EditTextUtils.textOf(text);
          final CustomArcButton button = binding.nextButton;
          // The button is hidden and the loader shown before the task starts, so the code cannot
          // be submitted again while it runs.
          ViewUtils.hide(button);
          final Loader loader = binding.codeLoader;
          ViewUtils.show(loader);
          Hf.H_2.e(activity).b(new VerifyCodeTask(activity, enteredCode, binding, null));
        }
        break;
      }
      case 1: {
        final OnBoardingDirectionsFragment fragment = (OnBoardingDirectionsFragment) onboardingFragment;
        final OnBoardingDirectionsUiState state =
                (OnBoardingDirectionsUiState) fragment.getViewModel().uiState.d();
        // With no UI state yet, the click does nothing.
        if (state != null) {
          final e3.a_2<e3.d_2<DirectionsError>, DirectionsInfo> result = state.result;
          final boolean hasPhoneNumber;
          // Only a result of type e3.a_2.b_2 carries DirectionsInfo. Every other result counts as
          // having no phone number and leads to navigation.
          if (result instanceof e3.a_2.b_2) {
            hasPhoneNumber = !Af.u_2.F(((DirectionsInfo) ((e3.a_2.b_2) result).a).phoneNumber);
          } else {
            hasPhoneNumber = false;
          }
          // With a phone number the SMS code dialog opens. Otherwise it navigates with an empty
          // bundle.
          if (hasPhoneNumber) {
            SmsCodeDialogKt.showSmsCodeDialog(
                    fragment, new SmsCodeHandler(fragment), SmsCodeErrorLogger.INSTANCE, 4);
          } else {
            final p2.m_2 navController = O4.b_2.h(fragment);
            final Bundle bundle = new Bundle();
            navController.m(2131296812, bundle, null);
          }
        }
        break;
      }
      default: {
        final OnBoardingSecurityQuestionFragment fragment =
                (OnBoardingSecurityQuestionFragment) onboardingFragment;
        O4.b_2.h(fragment).o(new p2.a_2(2131296811));
        break;
      }
    }
  }
}
