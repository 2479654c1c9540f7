package app.settings.wifi;

import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment;

/**
 * Component side of injection for WifiConnectFragment (called once, from InjectedFragment.onAttach)
 * and WifiSettingsFragment (from LegacyInjectedFragment).
 */
public interface WifiFragmentInjector {
    void injectWifiFragment(WifiConnectFragment wifiConnectFragment);
    void injectWifiSettings(WifiSettingsFragment wifiSettingsFragment);
}
