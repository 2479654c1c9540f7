package app.panel.settings;

import com.selvozo.crow.home.settings.property.PropertySettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the property (panel) settings. FragmentInjector implements it, writing the screen's fields.
 */
public interface PanelSettingsInjector {
    void injectPropertySettings(PropertySettingsFragment propertySettingsFragment);
}
