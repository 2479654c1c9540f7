package app.alerts;

import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertSettingsDialogFragment;

/**
 * The fragment component's injection entry point for the alert settings dialog; its Hilt base casts it to this.
 */
public interface AlertSettingsInjector {
    void injectTemperatureAlertSettingsDialog(TemperatureAlertSettingsDialogFragment temperatureAlertSettingsDialogFragment);
}
