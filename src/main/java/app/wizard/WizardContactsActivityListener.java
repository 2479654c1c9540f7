package app.wizard;

import callbacks.HostReadyListener;
import com.selvozo.tc.ui.wizard.WizardContactsActivity;
import host.ComponentHost;

public final class WizardContactsActivityListener implements HostReadyListener {
  public final WizardContactsActivity activity;

  public WizardContactsActivityListener(WizardContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onHostReady(ComponentHost host) {
    // Injection waits until the host is ready; the host argument itself is not used.
    activity.inject();
  }
}
