package app.wifi.injection;

import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the add-WiFi-manually screen. FragmentInjector implements it, writing the screen's fields.
 */
public interface WiFiInjector {
    void inject(AddWiFiManuallyFragment addWiFiManuallyFragment);
}
