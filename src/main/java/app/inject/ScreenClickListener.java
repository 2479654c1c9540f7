package app.inject;

import android.app.Activity;
import android.view.View;

import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.components.ComponentList;
import com.selvozo.trackingutils.TrackingEvent;

import app.ui3.MediaHelper;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.account.AccountActivity} and
 * {@link com.selvozo.tc.ui.components.ComponentList}.
 */
public final class ScreenClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final BaseAccountActivity target;

  /**
   * Creates a new ScreenClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public ScreenClickListener(BaseAccountActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // Values other than 0 and 1 fall to the default branch, which needs target to be a
    // ComponentList or the cast throws.
    switch (kind) {
      case 0:
        {
          VerifyPin pin = (VerifyPin) target;
          // Each key of the PIN pad has its own listener; this branch enters the digit 9.
          pin.addDigit("9");
          return;
        }
      case 1:
        {
          BaseAccountActivity activity = (AccountActivity) target;
          // The terms event is tracked before the link is opened.
          activity.getTrackingUtil().onTrackingUpdate(TrackingEvent.TermsClicked.INSTANCE);
          MediaHelper.INSTANCE.openUrl(activity, activity.getLogin().getTermsUrl());
          return;
        }
      default:
        {
          Activity activity = (ComponentList) target;
          activity.finish();
          return;
        }
    }
  }
}
