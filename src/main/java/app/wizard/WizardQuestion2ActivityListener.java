package app.wizard;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;

public final class WizardQuestion2ActivityListener implements OnContextAvailableListener {
  public final WizardQuestion2Activity activity;

  public WizardQuestion2ActivityListener(WizardQuestion2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injection waits until the context is available; the context argument itself is not used.
    activity.injectOnce();
  }
}
