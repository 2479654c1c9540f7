/*
 * Injection entry point that fills the dependencies of the lock settings activity.
 */
package app.hilt.locks;

import com.selvozo.tc.ui.settings.locks.LockSettingsActivity;

public interface LockSettingsActivityInjector {
  void injectLockSettingsActivity(LockSettingsActivity activity);
}
