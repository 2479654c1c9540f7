/*
 * Single method that accepts a WifiSettingsFragment for injection.
 */
package app.settings.wifi;

import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(WifiSettingsFragment wifiSettingsFragment);
}
