package app.onboarding.listeners;

import android.view.View;

import com.selvozo.tc.ui.registration.Step4Activity;

import app.concurrent.ExecutorPool;

/**
 * handlerType 0 needs a Step4Activity. The shrinker's other kinds (the chat SDK's feedback fragment
 * and a TermsDialog, over names no file has; the dialog sets its own listeners) are gone.
 */
public final class FeedbackClickHandler implements View.OnClickListener {

  public final int handlerType;
  public final Object onboardingFragment;

  public FeedbackClickHandler(final Object assignedFragment, final int type) {
    handlerType = type;
    onboardingFragment = assignedFragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (handlerType) {
      case 0:
        ExecutorPool.INSTANCE.reset((Step4Activity) onboardingFragment);
        break;
    }
  }
}
