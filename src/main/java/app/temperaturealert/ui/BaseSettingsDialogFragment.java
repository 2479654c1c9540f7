package app.temperaturealert.ui;

import app.alerts.AlertSettingsInjector;
import app.hilt.HiltEntryDialogFragment;
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertSettingsDialogFragment;

/**
 * Hilt base of TemperatureAlertSettingsDialogFragment: a lazy fragment component, and one injection through AlertSettingsInjector on the first attach.
 */
public abstract class BaseSettingsDialogFragment extends HiltEntryDialogFragment {
    public BaseSettingsDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((AlertSettingsInjector) component).injectTemperatureAlertSettingsDialog((TemperatureAlertSettingsDialogFragment) this);
    }
}
