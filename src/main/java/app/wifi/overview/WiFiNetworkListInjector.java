package app.wifi.overview;

import com.selvozo.crow.home.settings.wifi.WiFiSettingsOverviewFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the WiFi overview with its network list. FragmentInjector implements it, writing the screen's fields.
 */
public interface WiFiNetworkListInjector {
    void inject(WiFiSettingsOverviewFragment wiFiSettingsOverviewFragment);
}
