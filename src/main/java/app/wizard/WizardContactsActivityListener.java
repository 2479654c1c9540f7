/*
 * Context-available callback bound to one WizardContactsActivity; when the context becomes
 * available it ignores that context and calls the activity's injectOnce.
 */
package app.wizard;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import android.content.Context;

public final class WizardContactsActivityListener implements OnContextAvailableListener {
  public final WizardContactsActivity activity;

  public WizardContactsActivityListener(WizardContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context host) {
    activity.injectOnce();
  }
}
