package app.settings.ui;

import com.selvozo.crow.home.settings.SettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the settings home. FragmentInjector implements it, writing the screen's fields.
 */
public interface SettingsUiInjector {
    void injectSettings(SettingsFragment settingsFragment);
}
