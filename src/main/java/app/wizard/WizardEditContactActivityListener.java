package app.wizard;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;

public final class WizardEditContactActivityListener implements OnContextAvailableListener {
  public final WizardEditContactActivity activity;

  public WizardEditContactActivityListener(WizardEditContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injection waits until the context is available; the context argument itself is not used.
    activity.injectOnce();
  }
}
