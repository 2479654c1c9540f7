package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;

import com.selvozo.tc.ui.registration.Step3Activity;

import app.ui3.MediaHelper;

import kotlin.text.StringsKt;

/**
 * handlerType 0 requires a Step3Activity. The shrinker's other kind (the chat SDK's feedback
 * fragment, over names no file has) is gone.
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
        if (!StringsKt.isBlank(url)) {
          // then open it
          MediaHelper.INSTANCE.openUrl(su3, url);
        }
        break;
    }
  }
}
