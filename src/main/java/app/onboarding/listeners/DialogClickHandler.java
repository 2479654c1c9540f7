package app.onboarding.listeners;

import android.view.View;

import com.selvozo.tc.ui.registration.Step2Activity;

/**
 * handlerType 0 needs a Step2Activity. The shrinker's other kinds (the chat SDK's feedback fragment
 * and an OnBoardingSecurityQuestionFragment, over names no file has; those screens set their own
 * listeners) are gone.
 */
public final class DialogClickHandler implements View.OnClickListener {

  public final int onClickHandlerType;
  public final Object onboardingFragment;

  public DialogClickHandler(final Object assignedFragment, final int handlerType) {
    onClickHandlerType = handlerType;
    onboardingFragment = assignedFragment;
  }

  @Override
  public final void onClick(View v) {
    switch (onClickHandlerType) {
      case 0:
        ((Step2Activity) onboardingFragment).finish();
        break;
    }
  }
}
