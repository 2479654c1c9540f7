/*
 * Injection contract that HiltDisconnectingLoaderFragment casts its generated component to before
 * injecting.
 */
package app.wifi.injection;

import com.selvozo.crow.home.settings.wifi.DisconnectingLoaderFragment;

public interface DisconnectingLoaderFragmentInjector {

    void inject(DisconnectingLoaderFragment disconnectingLoaderFragment);
}
