package app.smartplug;

import com.selvozo.crow.home.products.evdavo.settings.SmartPlugSettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * a smart plug's settings. FragmentInjector implements it, writing the screen's fields.
 */
public interface SmartplugDetailInjector {
    void injectSmartPlugSettingsFragment(SmartPlugSettingsFragment smartPlugSettingsFragment);
}
