/*
 * Injection contract that HiltConnectingLoaderFragment casts its generated component to.
 */
package app.wifi.injection;

import com.selvozo.crow.home.settings.wifi.ConnectingLoaderFragment;

public interface ConnectingLoaderFragmentInjector {

    void inject(ConnectingLoaderFragment connectingLoaderFragment);
}
