/*
 * Injection contract that HiltAddWiFiManuallyFragment casts its generated component to.
 */
package app.wifi.injection;

import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyFragment;

public interface AddWiFiManuallyFragmentInjector {

    void inject(AddWiFiManuallyFragment addWiFiManuallyFragment);
}
