package app.settings.ui;

import com.selvozo.tc.ui.home.settings.SettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the older settings home. BaseSettingsFragment casts its component to this; FragmentInjector
 * implements it, writing the screen's fields.
 */
public interface SettingsUiInjector {
    void injectHomeSettings(SettingsFragment settingsFragment);
}
