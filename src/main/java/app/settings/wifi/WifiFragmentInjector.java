package app.settings.wifi;

import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;

/**
 * Component side of injection for WifiConnectFragment. It is called once, from
 * InjectedFragment.onAttach.
 */
public interface WifiFragmentInjector {
    void injectWifiFragment(WifiConnectFragment wifiConnectFragment);
}
