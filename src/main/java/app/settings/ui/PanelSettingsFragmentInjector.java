package app.settings.ui;

import com.selvozo.tc.ui.settings.PanelSettingsFragment;

/**
 * generatedComponent() in HiltPanelSettingsFragment must return an implementation of this, or the
 * cast throws.
 */
public interface PanelSettingsFragmentInjector {
    void inject(PanelSettingsFragment panelSettingsFragment);
}
