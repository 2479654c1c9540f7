/*
 * Injection entry point that fills the dependencies of a location and directions settings
 * fragment.
 */
package app.hilt.location;

import com.selvozo.crow.home.settings.location.LocationAndDirectionsSettingsFragment;

public interface LocationFragmentInjector {
  void injectLocationSettings(LocationAndDirectionsSettingsFragment fragment);
}
