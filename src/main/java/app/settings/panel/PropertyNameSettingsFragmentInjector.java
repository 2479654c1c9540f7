/*
 * Implemented by the fragment component; the Hilt base casts its component to this type to inject
 * PropertyNameSettingsFragment.
 */
package app.settings.panel;

import com.selvozo.crow.home.settings.property.PropertyNameSettingsFragment;

public interface PropertyNameSettingsFragmentInjector {
  void injectPropertyNameSettings(PropertyNameSettingsFragment propertyNameSettingsFragment);
}
