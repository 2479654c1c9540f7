/*
 * Dispatches one view click to one of several screen actions, picked by the kind fixed at
 * construction. The target is held as a plain Object and cast in onClick, so each kind works only
 * when paired with the matching screen instance. A mismatch throws ClassCastException on the first
 * click.
 */
package app.panel2;

import Ce.l_2;

import O4.b_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.hilt.fragment.PinEntryFragment;
import app.ui.toolbar.ToolbarHelper;

import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.codes.PanelCodesFragment;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;

import ve.k;

/**
 * Kind selects both the action and the target's type. 0 opens ScheduledChangeContact from
 * ValdelixActivity. 1 appends "1" on PinEntryFragment. 2 acts on PanelCodesFragment. Any other
 * kind configures the UserDetailsActivity toolbar.
 */
public final class ActionClickListener2 implements View.OnClickListener {
  public ActionClickListener2(@NonNull Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Read on every click. Every value other than 0, 1 and 2 falls through to the default branch, so
   * no kind is ever rejected.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View v) {
    switch (kind) {
    case 0:
      {
        l_2<Object>[] properties = ScheduledPanelFragment.PROPERTIES;
        Context context = (ValdelixActivity) target;
        int defaultValue = ScheduledChangeContact.DEFAULT_VALUE;
        // The activity is both the context that starts the screen and the context the Intent is
        // built from.
        context.startActivity(new Intent(context, ScheduledChangeContact.class));
      }
      break;
    case 1:
      {
        PinEntryFragment.Companion companion = PinEntryFragment.Companion;
        PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

        k.g(pinEntryFragment, "this$0");

        // Each press adds exactly one digit, passed as the string "1" rather than as a number.
        pinEntryFragment.appendDigit("1");
      }
      break;
    case 2:
      {
        l_2<Object>[] properties = PanelCodesFragment.PROPERTIES;
        PanelCodesFragment fragment = (PanelCodesFragment) target;

        k.g(fragment, "this$0");

        b_2.h(fragment).q();
      }
      break;
    default:
      {
        int zero = UserDetailsActivity.ZERO;
        UserDetailsActivity activity = (UserDetailsActivity) target;

        k.g(activity, "this$0");

        ToolbarHelper.configure(activity, 2);
      }
      break;
    }
  }

}
