package settingsui;

import com.selvozo.crow.home.settings.appearance.AppearanceSettingsFragment;

/**
 * The appearance settings' injector: BaseComposeFragment casts its component to this type and
 * injects once when attached.
 */
public interface AppearanceSettingsInjector {

    void injectAppearanceSettings(AppearanceSettingsFragment appearanceSettingsFragment);
}
