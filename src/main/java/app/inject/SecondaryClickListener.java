package app.inject;

import android.content.Intent;
import android.view.View;

import com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment;
import com.selvozo.models.MainFragment;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.account.ChangePasswordActivity;
import com.selvozo.trackingutils.TrackingEvent;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.account.AccountActivity} and
 * {@link com.selvozo.crow.home.people.contacts.contact.view.ViewContactDialogFragment}.
 */
public final class SecondaryClickListener implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new SecondaryClickListener instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public SecondaryClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // Values other than 0 and 1 reach the default branch, which expects a
    // ViewContactDialogFragment.
    switch (kind) {
      case 0:
        {
          VerifyPin pin = (VerifyPin) target;
          // Enters the digit 0 on the PIN pad.
          pin.addDigit("0");
          return;
        }
      case 1:
        {
          BaseAccountActivity activity = (AccountActivity) target;
          activity.getTrackingUtil().onTrackingUpdate(TrackingEvent.Password.INSTANCE);
          // The checkpoint is set before startActivity, so it is already stored with Home as its
          // fragment when the password screen starts.
          activity.getLogin().setCheckpoint(activity, MainFragment.Home, 2131951985);
          activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
          return;
        }
      default:
        {
          ViewContactDialogFragment fragment = (ViewContactDialogFragment) target;
          fragment.dismiss();
          return;
        }
    }
  }
}
