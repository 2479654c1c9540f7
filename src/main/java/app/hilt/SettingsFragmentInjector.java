package app.hilt;

import com.selvozo.crow.home.settings.SettingsFragment;

/**
 * generatedComponent() in HiltSettingsFragment must return an implementation of this, or the cast throws.
 */
public interface SettingsFragmentInjector {
    void inject(SettingsFragment input);
}
