package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import com.selvozo.tc.ui.registration.Step3Activity;

import no.boostai.sdk.ChatBackend.Objects.FeedbackValue;
import no.boostai.sdk.UI.ChatViewFeedbackFragment;

import app.ui3.MediaHelper;

/**
 * handlerType 0 requires a Step3Activity. Any other value requires a ChatViewFeedbackFragment.
 */
public final class EulaFeedbackClickHandler implements View.OnClickListener {

  public final int handlerType;
  public final Object onboardingFragment;

  public EulaFeedbackClickHandler(final Object assignedFragment, final int type) {
    handlerType = type;
    onboardingFragment = assignedFragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (handlerType) {
      // A missing extra becomes an empty string, which the check rejects, so nothing opens.
      case 0:
        // open the EULA link (step 3)
        final Step3Activity su3 = (Step3Activity) onboardingFragment;
        // get an intent
        final Intent intent = su3.getIntent();
        // intent data for EULA link
        final String eula = intent.getStringExtra("com.selvozo.intent.extra.eula");
        // either a string representing a link to EULA, or an empty string
        final String url = eula != null ? eula : "";
        // if the url is not blank
        if (!Af.u_2.F(url)) {
          // then open it
          MediaHelper.openUrl(su3, url);
        }
        break;
      default:
        final ChatViewFeedbackFragment HANDLER =
                (ChatViewFeedbackFragment) onboardingFragment;

        // Counterpart of DialogClickHandler case 1, sending NEGATIVE with u0() instead of v0().
        HANDLER.w0(
                FeedbackValue.NEGATIVE,
                HANDLER.u0()
        );
        break;
    }
  }
}
