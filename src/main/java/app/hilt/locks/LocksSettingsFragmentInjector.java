/*
 * Injection entry point that fills the dependencies of a locks settings fragment.
 */
package app.hilt.locks;

import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;

public interface LocksSettingsFragmentInjector {
  void injectLocksSettingsFragment(LocksSettingsFragment fragment);
}
