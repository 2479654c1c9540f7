/*
 * Implemented by the fragment component so that HiltPropertySettingsFragment can inject
 * PropertySettingsFragment.
 */
package app.settings.panel;

import com.selvozo.crow.home.settings.property.PropertySettingsFragment;

public interface PropertySettingsFragmentInjector {
  void injectPropertySettings(PropertySettingsFragment propertySettingsFragment);
}
