package app.settings.general;

import com.selvozo.crow.home.settings.SettingsFragment;

/**
 * generatedComponent() in HiltSettingsFragment must return an implementation of this, or the cast throws.
 */
public interface SettingsFragmentInjector {
    void injectSettings(SettingsFragment input);
}
