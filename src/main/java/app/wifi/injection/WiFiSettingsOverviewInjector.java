/*
 * Injection contract that HiltWiFiSettingsOverviewFragment casts its generated component to.
 */
package app.wifi.injection;

import com.selvozo.crow.home.settings.wifi.WiFiSettingsOverviewFragment;

public interface WiFiSettingsOverviewInjector {

    void inject(WiFiSettingsOverviewFragment wiFiSettingsOverviewFragment);
}
