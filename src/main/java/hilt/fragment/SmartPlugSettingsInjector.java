/*
 * Injection contract that HiltFragmentBase casts its generated component to.
 */
package hilt.fragment;

import com.selvozo.crow.home.products.evdavo.settings.SmartPlugSettingsFragment;

public interface SmartPlugSettingsInjector {
    void injectSmartPlugSettingsFragment(SmartPlugSettingsFragment fragment);
}
