package app.onboarding.listeners;

import android.view.View;

import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment;
import com.selvozo.crow.onboarding.questions.SmsCodeHandler;
import com.selvozo.tc.ui.registration.Step2Activity;

import no.boostai.sdk.ChatBackend.Objects.FeedbackValue;
import no.boostai.sdk.UI.ChatViewFeedbackFragment;

import onboarding.security.questions.InvalidSmsCodeLogger;

/**
 * handlerType fixes what onboardingFragment must be: 0 for Step2Activity, 1 for
 * ChatViewFeedbackFragment, anything else for OnBoardingSecurityQuestionFragment.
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
      case 1:
        final ChatViewFeedbackFragment HANDLER =
                (ChatViewFeedbackFragment) onboardingFragment;

        // Sends POSITIVE with v0(). EulaFeedbackClickHandler's default branch sends NEGATIVE with
        // u0().
        HANDLER.w0(
                FeedbackValue.POSITIVE,
                HANDLER.v0()
        );
        break;
      default:
        final OnBoardingSecurityQuestionFragment fragment =
                (OnBoardingSecurityQuestionFragment) onboardingFragment;
        SmsCodeDialogKt.showSmsCodeDialog(
                fragment, new SmsCodeHandler(fragment), InvalidSmsCodeLogger.INSTANCE, 4);
        break;
    }
  }
}
