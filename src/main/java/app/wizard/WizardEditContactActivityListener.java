package app.wizard;

import callbacks.HostReadyListener;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;
import host.ComponentHost;

public final class WizardEditContactActivityListener implements HostReadyListener {
  public final WizardEditContactActivity activity;

  public WizardEditContactActivityListener(WizardEditContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onHostReady(ComponentHost host) {
    // Injection waits until the host is ready; the host argument itself is not used.
    activity.inject();
  }
}
