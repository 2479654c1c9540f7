package app.panel.settings;

import com.selvozo.crow.home.settings.property.PropertyNameSettingsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the property (panel) name settings. FragmentInjector implements it, writing the screen's fields.
 */
public interface PanelDetailsInjector {
    void injectPropertyNameSettings(PropertyNameSettingsFragment propertyNameSettingsFragment);
}
