package app.wizard;

import callbacks.HostReadyListener;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;
import host.ComponentHost;

public final class WizardQuestion2ActivityListener implements HostReadyListener {
  public final WizardQuestion2Activity activity;

  public WizardQuestion2ActivityListener(WizardQuestion2Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onHostReady(ComponentHost host) {
    // Injection waits until the host is ready; the host argument itself is not used.
    activity.inject();
  }
}
