package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.AbstractVideoControlDialogBinding;

import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.account.AccountActivity;
import com.selvozo.tc.ui.account.InvoicesActivity;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroDialog;
import com.selvozo.trackingutils.TrackingEvent;

import consent.DeclineConfirmListener;
import consent.DismissClickListener;

/**
 * Click listener shared by {@link com.selvozo.tc.ui.VerifyPin},
 * {@link com.selvozo.tc.ui.account.AccountActivity} and
 * {@link com.selvozo.tc.ui.settings.dalsatro.DalsaTroDialog}.
 */
public final class ActionClickListener2 implements View.OnClickListener {
  /** Unique integer identifying the lambda call site. */
  public final int kind;
  /** Closure holding {@code this$0}. */
  public final Object target;

  /**
   * Creates a new ActionClickListener2 instance.
   *
   * @param target the enclosing owner instance
   * @param kind constant identifying the specific lambda call site
   */
  public ActionClickListener2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    // kind picks the branch; any value other than 0 or 1 takes the default branch, so target must
    // then be a DalsaTroDialog or the cast throws ClassCastException.
    switch (kind) {
      case 0:
        {
          Activity activity = (VerifyPin) target;
          activity.finish();
          return;
        }
      case 1:
        {
          AccountActivity activity = (AccountActivity) target;
          // The invoices event is tracked before the new screen starts.
          activity.getTrackingUtil().track(TrackingEvent.InvoicesClicked.INSTANCE);
          activity.startActivity(new Intent(activity, InvoicesActivity.class));
          return;
        }
      default:
        {
          DalsaTroDialog dialog = (DalsaTroDialog) target;
          AbstractVideoControlDialogBinding binding = dialog.binding;
          int checkedRadioButtonId = binding.consentGroup.getCheckedRadioButtonId();
          if (checkedRadioButtonId != 0) {
            AbstractVideoControlDialogBinding acceptBinding = dialog.binding;
            // Accepting saves consent and closes the dialog; a checked id matching neither option
            // leaves the dialog open with nothing saved.
            if (checkedRadioButtonId == acceptBinding.acceptOption.getId()) {
              dialog.saveConsent(DalsaTroDialog.Consent.ACCEPTED);
              dialog.dismiss();
            } else {
              AbstractVideoControlDialogBinding declineBinding = dialog.binding;
              if (checkedRadioButtonId == declineBinding.declineOption.getId()) {
                // Declining has to be confirmed first.
                Context context = dialog.getContext();
                // Without a context no confirmation is shown, so the decline is dropped.
                if (context != null) {
                  // Not cancelable, so the user has to pick a button; only the positive one hands
                  // the dialog to DeclineConfirmListener.
                  new AlertDialog.Builder(context)
                      .setCancelable(false)
                      .setTitle(2131953496)
                      .setMessage(2131953497)
                      .setPositiveButton(2131952044, new DeclineConfirmListener(dialog))
                      .setNegativeButton(2131951976, new DismissClickListener())
                      .create()
                      .show();
                }
              }
            }
          }
          return;
        }
    }
  }
}
